/*
 * Binds one summary row: bind finds four child views by id in a nested if chain and builds a
 * binding that keeps only the title and value text views. On the first lookup that returns null,
 * it throws a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class EarnTotalItemBinding {

  public final AppCompatTextView title;

  public final AppCompatTextView value;

  public EarnTotalItemBinding(ConstraintLayout rootView, AppCompatImageView earnTotalItemBg, AppCompatTextView earnTotalItemLine, ConstraintLayout earnTotalItem, AppCompatTextView earnTotalItemTitle, AppCompatTextView earnTotalItemValue) {
    this.title = earnTotalItemTitle;
    this.value = earnTotalItemValue;
  }

  public static EarnTotalItemBinding bind(View root) {
    int id;
    id = R.id.earn_total_item_bg;
    AppCompatImageView bg = ViewBindings.findChildViewById(root, id);
    if (bg != null) {
      id = R.id.earn_total_item_line;
      AppCompatTextView line = ViewBindings.findChildViewById(root, id);
      if (line != null) {
        // The root is cast only after the first two lookups pass. It is then passed twice, filling
        // both rootView and earnTotalItem, and the constructor stores neither.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        id = R.id.earn_total_item_title;
        AppCompatTextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
          id = R.id.earn_total_item_value;
          AppCompatTextView value = ViewBindings.findChildViewById(root, id);
          if (value != null) {
            return new EarnTotalItemBinding(rootLayout, bg, line, rootLayout, title, value);
          }
        }
      }
    }
    // id still holds the lookup that failed, because each assignment comes just before its null
    // check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

}
