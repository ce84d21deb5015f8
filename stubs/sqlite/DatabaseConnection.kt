// Stand-in for the name the generated DAO code gives androidx.sqlite's connection.
package sqlite

typealias DatabaseConnection = androidx.sqlite.SQLiteConnection
