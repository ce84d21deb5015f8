package app.delivery

/** The product page's delivery promise as the campaign screen loader builds it: the parcel model under this name. */
typealias ArticleCategoriesDetailsDomainModel = app.parcel.sizes.ArticleDeliveryPromise
