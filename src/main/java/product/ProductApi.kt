package product

/**
 * Retrofit service of the product area, created by app.reminder.ServiceProvider (index 25). No
 * code calls a request on it yet, so it declares none.
 */
interface ProductApi
