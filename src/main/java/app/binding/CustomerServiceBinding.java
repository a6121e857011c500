/*
 * Binds the customer_service layout: a close button, a RecyclerView and a loading image under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind requires four ids,
 * including a title image it does not keep, and throws on the first missing one. No state beyond
 * the stored references is held.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class CustomerServiceBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView customerServiceCloseBtn;

  @NonNull
  public final RecyclerView customerServiceListview;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Keeps three of the four views bind found, plus the root; it assigns them without checking.
   */
  public CustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView customerServiceCloseBtn,
      @NonNull RecyclerView customerServiceListview,
      @NonNull AppCompatImageView customerServiceTitle, @NonNull AppCompatImageView loading) {
    this.rootView = rootView;
    this.customerServiceCloseBtn = customerServiceCloseBtn;
    this.customerServiceListview = customerServiceListview;
    this.loading = loading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens afterwards
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // Each failed check breaks out of the labeled block, so after the block id holds the one id
    // that was not found.
    int id;
    missingId: {
      id = R.id.customer_service_close_btn;
      AppCompatImageView customerServiceCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceCloseBtn == null) {
        break missingId;
      }

      id = R.id.customer_service_listview;
      RecyclerView customerServiceListview = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceListview == null) {
        break missingId;
      }

      // Required for bind to succeed even though no field keeps it.
      id = R.id.customer_service_title;
      AppCompatImageView customerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomerServiceBinding((ConstraintLayout) rootView, customerServiceCloseBtn,
          customerServiceListview, customerServiceTitle, loading);
    }
    // Builds the exception message from the failing id's resource name, for example the qualified
    // name of customer_service_listview when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
