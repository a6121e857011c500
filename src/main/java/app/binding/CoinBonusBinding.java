/*
 * Wraps a coin bonus view by finding its background image, amount text and picture by id, keeping
 * the first two. If any of the three is missing, bind throws a NullPointerException naming the
 * resource it could not find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

/**
 * 金币奖励布局
 */
public final class CoinBonusBinding {
    /**
     * 背景
     */
    public final AppCompatImageView bg;
    /**
     * 金额
     */
    public final AppCompatTextView number;

    /**
     * The root and the picture view are verified by bind but not kept.
     */
    public CoinBonusBinding(ConstraintLayout rootView, AppCompatImageView coinBonusBg, AppCompatTextView coinBonusNumber, AppCompatImageView coinBonusBp) {
        this.bg = coinBonusBg;
        this.number = coinBonusNumber;
    }

    /**
     * view must be a ConstraintLayout. The ids are checked in order, so a missing
     * coin_bonus_number is reported even when coin_bonus_pic is also absent.
     */
    public static CoinBonusBinding bind(View view) {
        int id = R.id.coin_bonus_bg;

        AppCompatImageView coinBonusBg = ViewBindings.findChildViewById(view, id);
        if (coinBonusBg != null) {
            id = R.id.coin_bonus_number;
            AppCompatTextView coinBonusNumber = ViewBindings.findChildViewById(view, id);
            if (coinBonusNumber != null) {
                id = R.id.coin_bonus_pic;
                AppCompatImageView coinBonusBp = ViewBindings.findChildViewById(view, id);
                if (coinBonusBp != null) {
                    return new CoinBonusBinding((ConstraintLayout) view, coinBonusBg, coinBonusNumber, coinBonusBp);
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
