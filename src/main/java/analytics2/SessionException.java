/*
 * A package-private checked exception with no message or cause.
 */
package analytics2;

class SessionException extends Exception {

    SessionException() {
        super();
    }
}
