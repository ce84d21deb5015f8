package de.fenrorel.lounge.loyalty.data.converter;

import inject.ComponentInterface;

/**
 * Factory class for ArticlePlusBenefitDomainConverterImpl.
 */
public final class ArticlePlusBenefitDomainConverterImpl_Factory implements ComponentInterface {

    /**
     * Creates an instance of the underlying {@link ArticlePlusBenefitDomainConverterImpl}.
     */
    @Override
    public final Object get() {
        // The converter has no fields, so returning a new one on each call changes nothing for
        // callers. InstanceHolder creates its factory once, when the JVM first initializes the
        // holder class.
        return new ArticlePlusBenefitDomainConverterImpl();
    }

    /**
     * The holder class that holds the singleton of this {@link ArticlePlusBenefitDomainConverterImpl_Factory}.
     */
    static final class InstanceHolder {

        /** The singleton of this {@link de.fenrorel.lounge.loyalty.data.converter.ArticlePlusBenefitDomainConverterImpl_Factory}. */
        static final ArticlePlusBenefitDomainConverterImpl_Factory INSTANCE =
                new ArticlePlusBenefitDomainConverterImpl_Factory();
    }
}
