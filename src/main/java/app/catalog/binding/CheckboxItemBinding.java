/*
 * Inflates a checkbox list row and binds its views. inflate builds the layout for the given parent
 * without attaching it, then checks five children in order. It returns a binding with the
 * ConstraintLayout root and four of those children, or throws a NullPointerException that names
 * the missing one.
 */
package app.catalog.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;
import de.fenrorel.lounge.imageview.FontScaledImageView;

public final class CheckboxItemBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final CheckBox checkBox;

    public final FontScaledImageView thumbnail;

    public final ImageView icon;

    public final TextView titleText;

    public CheckboxItemBinding(ConstraintLayout root, CheckBox checkBox, FontScaledImageView thumbnail, ImageView icon, TextView titleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters; the caller must add
        // getRoot() to a parent itself.
        View rootView = inflater.inflate(2131558473, parent, false);
        // id follows the lookup in progress. For example, if the icon lookup returns null, id
        // still holds the value set just before it, and that ID's name appears in the message.
        int id = 2131361858;
        // This child must be present but is not kept.
        if (ViewBindings.findChildViewById(rootView, 2131361858) != null) {
            id = 2131362066;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131362066);
            if (checkBox != null) {
                id = 2131362067;
                FontScaledImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131362067);
                if (thumbnail != null) {
                    id = 2131362068;
                    ImageView icon = ViewBindings.findChildViewById(rootView, 2131362068);
                    if (icon != null) {
                        id = 2131362069;
                        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362069);
                        if (titleText != null) {
                            return new CheckboxItemBinding((ConstraintLayout) rootView, checkBox, thumbnail, icon, titleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
