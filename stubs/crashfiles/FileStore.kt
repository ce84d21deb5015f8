// Stand-in for a crash-reporting SDK's file store: the folder its marker files live in.
package crashfiles

import java.io.File

class FileStore(val rootDir: File)
