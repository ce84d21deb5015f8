// Stand-in for the database library's collector of table version arrays (one counter per table).
package tracking

import kotlinx.coroutines.flow.FlowCollector

interface TableVersionCollector : FlowCollector<IntArray>
