/*
 * Holds the views of a bank account form: a ConstraintLayout root with four text inputs and one
 * spinner. The bind() method looks each child up by id in a fixed order and builds the holder only
 * when all five are found. Otherwise it throws a NullPointerException that names the first missing
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

/**
 * Bank account form - normal (pix type chooser and four inputs).
 */
public final class BankAccountBrBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText firstEditText;
    public final Spinner selectionSpinner;
    public final AppCompatEditText secondEditText;
    public final AppCompatEditText thirdEditText;
    public final AppCompatEditText fourthEditText;

    /**
     * Stores the views exactly as given, with no null checks, so callers outside bind() must pass
     * views that already exist.
     */
    public BankAccountBrBinding(ConstraintLayout rootView, AppCompatEditText firstEditText, Spinner selectionSpinner, AppCompatEditText secondEditText, AppCompatEditText thirdEditText, AppCompatEditText fourthEditText) {
        this.root = rootView;
        this.firstEditText = firstEditText;
        this.selectionSpinner = selectionSpinner;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
    }

    public static BankAccountBrBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // A break skips the return and lands on the throw while id still holds the failed lookup's
        // id; for example, if the first input exists but the spinner does not, id is
        // R.id.bak_card_br_type_spinner and the message ends with that name.
        missingId: {
            id = R.id.bak_card_br_input_1;
            AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.bak_card_br_type_spinner;
            Spinner selectionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (selectionSpinner == null) {
                break missingId;
            }

            id = R.id.bak_card_br_input_2;
            AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.bak_card_br_input_3;
            AppCompatEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.bak_card_br_input_4;
            AppCompatEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root view that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new BankAccountBrBinding((ConstraintLayout) rootView, firstEditText, selectionSpinner, secondEditText, thirdEditText, fourthEditText);
        }
        // Turns the numeric id into its full resource name so the exception message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the prefix that StringDecoder returns.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
