package inject;

import javax.inject.Provider;

/**
 * A source of one dependency in the generated components: each get() hands out the instance
 * that it provides.
 */
public interface ComponentInterface extends Provider<Object> {
    @Override
    Object get();
}
