// Stand-in for the SQLite driver types the database code names: a connection, and a factory that
// opens one for a database file.
package sqlite

interface Connection

interface ConnectionFactory {
    fun createCache(fileName: String): Connection
}
