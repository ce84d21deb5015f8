/*
 * Shows a two-choice gender picker. It hands the pick straight to its target fragment's
 * onActivityResult with request code 101, RESULT_OK and the UserGender ordinal under
 * "intent_extra_position", then closes itself.
 */
package de.fenrorel.lounge.registration.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.fenrorel.lounge.di.CoreComponentProvider;
import de.fenrorel.lounge.entity.data.UserGender;
import de.fenrorel.lounge.registration.R;
import de.fenrorel.lounge.registration.di.RegistrationComponentProvider;
import de.fenrorel.lounge.ui.base.BaseDialogFragment;

public class GenderSelectionDialogFragment extends BaseDialogFragment {

    @Override protected Integer layoutId() {
        return R.layout.gender_selection_dialog_fragment_layout;
    }

    /**
     * The hosting activity must implement RegistrationComponentProvider; otherwise the cast throws
     * ClassCastException.
     */
    @Override protected void inject(CoreComponentProvider coreComponentProvider) {
        ((RegistrationComponentProvider) getActivity()).getLoginRegistrationComponent().inject(this);
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.male_text_view).setOnClickListener(v -> closeDialogWithGender(UserGender.MALE));
        view.findViewById(R.id.female_text_view).setOnClickListener(v -> closeDialogWithGender(UserGender.FEMALE));
    }

    private void closeDialogWithGender(final UserGender userGender) {
        Intent intent = new Intent();
        // Sends the enum ordinal rather than the constant, so reordering UserGender changes the
        // number the target receives.
        intent.putExtra("intent_extra_position", userGender.ordinal());
        // Needs a target fragment set before the dialog is shown. With none, this line throws
        // NullPointerException and the dismiss below never runs.
        getTargetFragment().onActivityResult(101, Activity.RESULT_OK, intent);
        getDialog().dismiss();
    }
}
