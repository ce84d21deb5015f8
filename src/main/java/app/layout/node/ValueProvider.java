/*
 * Module contract for anything that supplies a single value on request.
 */
package app.layout.node;

public interface ValueProvider extends AppModule {
    Object getValue();
}
