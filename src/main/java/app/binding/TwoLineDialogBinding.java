package app.binding;

import android.view.LayoutInflater;

/**
 * Two-line tips dialog (title and message): the same layout and views as SimpleDialogBinding.
 */
public final class TwoLineDialogBinding extends SimpleDialogBinding {

    public TwoLineDialogBinding(SimpleDialogBinding binding) {
        super(binding.root, binding.closeView, binding.titleView, binding.buttonView, binding.confirmView);
    }

    public static TwoLineDialogBinding inflate(LayoutInflater inflater) {
        return new TwoLineDialogBinding(SimpleDialogBinding.inflate(inflater));
    }
}
