/*
 * Immutable value holder for one entry: an id, display texts, an image URL, a status typed
 * EmailValidationError, start and end dates kept as unparsed strings, and an int position. The
 * constructor stores each argument as given, with no null or range checks.
 */
package app.response;

import app.installation.EmailValidationError;

public final class ProductInfo
{
    public final String id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final EmailValidationError status;
    public final String startDate;
    public final String endDate;
    public final String description;
    public final int position;

    public ProductInfo(String id, String title, String subtitle, String imageUrl, EmailValidationError statusBadgeUiModel, String startDate, String endDate, String description, int position)
    {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        status = statusBadgeUiModel;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
        this.position = position;
    }
}
