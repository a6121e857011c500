/*
 * Inflates the pgc_main_layout screen and binds it, resolving twenty-six descendant views by id
 * before anything is returned. The inflate overloads build the view tree, and bind walks the ids
 * one by one in a fixed sequence. Only when every lookup succeeds does bind call the constructor,
 * which copies the root and a subset of the views into public final fields. If any id is missing,
 * no holder is created and a NullPointerException carrying that id's resource name is thrown.
 * Callers therefore either get every field non-null or get no object at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding {
    /**
     * Set from the constructor's rootView argument, which bind fills with the view it was given,
     * cast to ConstraintLayout.
     */
    public final ConstraintLayout root;

    /**
     * Found with the shared R.id.loading id, the same id the jump and mail bindings look up first
     * in their own layouts.
     */
    public final AppCompatImageView loading;

    public final AppCompatImageView bonus;

    public final AppCompatImageView shop;

    /**
     * Typed as a text view, unlike most fields here, so callers can set the coin count through the
     * TextView text methods.
     */
    public final AppCompatTextView coinNumber;

    /**
     * Also a text view rather than an image view; bind's generic lookup returns whatever type the
     * assignment expects, so a layout that declared a different view class here would fail with
     * ClassCastException at lookup time.
     */
    public final AppCompatTextView exit;

    public final AppCompatImageView gameA;

    public final AppCompatImageView gameB;

    public final AppCompatImageView message;

    public final AppCompatImageView module;

    public final AppCompatImageView rule;

    public final AppCompatImageView setting;

    public final AppCompatImageView topLeftPic;

    /**
     * userId and userName are the two other text views held by this binding; both are guaranteed
     * non-null because bind returns only after finding them.
     */
    public final AppCompatTextView userId;

    public final AppCompatTextView userName;

    /**
     * Parameters follow bind's lookup order, with root inserted after module. bind passes its cast
     * view both as rootView and as root, and the field root takes rootView. Views such as bottom,
     * bottomBg, center, coinIcon, top and the left bar and rect pieces are checked by bind but not
     * stored.
     */
    public MainLayoutBinding(ConstraintLayout rootView, AppCompatImageView loading, AppCompatImageView bonus, ConstraintLayout bottom, AppCompatImageView bottomBg, AppCompatImageView shop, View bottomVeticalLine, ConstraintLayout center, View centerVerticalLine, AppCompatImageView coinIcon, AppCompatTextView coinNumber, AppCompatTextView exit, AppCompatImageView gameA, AppCompatImageView gameB, AppCompatImageView gameBText, AppCompatImageView gamePgText, AppCompatImageView message, AppCompatImageView module, ConstraintLayout root, AppCompatImageView rule, AppCompatImageView setting, ConstraintLayout top, AppCompatImageView topBg, AppCompatImageView topLeftBar, AppCompatImageView topLeftPic, AppCompatImageView topLeftRect, AppCompatTextView userId, AppCompatTextView userName) {
        this.root = rootView;
        this.loading = loading;
        this.bonus = bonus;
        this.shop = shop;
        this.coinNumber = coinNumber;
        this.exit = exit;
        this.gameA = gameA;
        this.gameB = gameB;
        this.message = message;
        this.module = module;
        this.rule = rule;
        this.setting = setting;
        this.topLeftPic = topLeftPic;
        this.userId = userId;
        this.userName = userName;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent or attachment; the caller must place getRoot somewhere, for
     * example with setContentView.
     */
    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs the layout params during inflation. With attachToParent true the
     * root is added by addView, which needs parent to be non-null.
     */
    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pgc_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single int i carries the failing id out of the nested checks, so only one exception site
     * is needed at the end.
     */
    public static MainLayoutBinding bind(View view) {
        int i;
        // The chain starts with loading; if it is absent none of the other twenty-five ids are
        // queried and i becomes R.id.loading.
        AppCompatImageView loading = ViewBindings.findChildViewById(view, R.id.loading);
        if (loading != null) {
            AppCompatImageView bonus = ViewBindings.findChildViewById(view, R.id.pg_main_bonus);
            if (bonus != null) {
                // The bottom group comes next: the container, its background, the shop view and a
                // divider, in that order.
                ConstraintLayout bottom = ViewBindings.findChildViewById(view, R.id.pg_main_bottom);
                if (bottom != null) {
                    AppCompatImageView bottomBg = ViewBindings.findChildViewById(view, R.id.pg_main_bottom_bg);
                    if (bottomBg != null) {
                        AppCompatImageView shop = ViewBindings.findChildViewById(view, R.id.pg_main_bottom_shop);
                        if (shop != null) {
                            // Declared as plain View, so any view class under
                            // pg_main_bottom_vetical_line is accepted without a cast failure. The
                            // same holds for the center divider below.
                            View bottomVeticalLine = ViewBindings.findChildViewById(view, R.id.pg_main_bottom_vetical_line);
                            if (bottomVeticalLine != null) {
                                ConstraintLayout center = ViewBindings.findChildViewById(view, R.id.pg_main_center);
                                if (center != null) {
                                    View centerVerticalLine = ViewBindings.findChildViewById(view, R.id.pg_main_center_vetical_line);
                                    if (centerVerticalLine != null) {
                                        AppCompatImageView coinIcon = ViewBindings.findChildViewById(view, R.id.pg_main_coin_icon);
                                        if (coinIcon != null) {
                                            // The coin icon must exist before the coin number is
                                            // checked. A layout lacking both therefore reports
                                            // pg_main_coin_icon, the earlier of the two.
                                            AppCompatTextView coinNumber = ViewBindings.findChildViewById(view, R.id.pg_main_coin_number);
                                            if (coinNumber != null) {
                                                AppCompatTextView exit = ViewBindings.findChildViewById(view, R.id.pg_main_exit);
                                                if (exit != null) {
                                                    AppCompatImageView gameA = ViewBindings.findChildViewById(view, R.id.pg_main_game_a);
                                                    if (gameA != null) {
                                                        AppCompatImageView gameB = ViewBindings.findChildViewById(view, R.id.pg_main_game_b);
                                                        if (gameB != null) {
                                                            AppCompatImageView gameBText = ViewBindings.findChildViewById(view, R.id.pg_main_game_b_text);
                                                            if (gameBText != null) {
                                                                AppCompatImageView gamePgText = ViewBindings.findChildViewById(view, R.id.pg_main_game_pg_text);
                                                                if (gamePgText != null) {
                                                                    AppCompatImageView message = ViewBindings.findChildViewById(view, R.id.pg_main_message);
                                                                    if (message != null) {
                                                                        AppCompatImageView module = ViewBindings.findChildViewById(view, R.id.pg_main_module);
                                                                        if (module != null) {
                                                                            // The root cast happens only after module is found,
                                                                            // so a wrong root type surfaces as
                                                                            // ClassCastException at this point. If an earlier id
                                                                            // is missing, the NullPointerException wins instead.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            AppCompatImageView rule = ViewBindings.findChildViewById(view, R.id.pg_main_rule);
                                                                            if (rule != null) {
                                                                                AppCompatImageView setting = ViewBindings.findChildViewById(view, R.id.pg_main_setting);
                                                                                if (setting != null) {
                                                                                    // The top area follows: container, background, left
                                                                                    // bar, left picture and left rectangle, each
                                                                                    // required before the next lookup.
                                                                                    ConstraintLayout top = ViewBindings.findChildViewById(view, R.id.pg_main_top);
                                                                                    if (top != null) {
                                                                                        AppCompatImageView topBg = ViewBindings.findChildViewById(view, R.id.pg_main_top_bg);
                                                                                        if (topBg != null) {
                                                                                            AppCompatImageView topLeftBar = ViewBindings.findChildViewById(view, R.id.pg_main_top_left_bar);
                                                                                            if (topLeftBar != null) {
                                                                                                AppCompatImageView topLeftPic = ViewBindings.findChildViewById(view, R.id.pg_main_top_left_pic);
                                                                                                if (topLeftPic != null) {
                                                                                                    AppCompatImageView topLeftRect = ViewBindings.findChildViewById(view, R.id.pg_main_top_left_rect);
                                                                                                    if (topLeftRect != null) {
                                                                                                        // The last two lookups are the user id and user name
                                                                                                        // text views; passing both means all twenty-six ids
                                                                                                        // resolved.
                                                                                                        AppCompatTextView userId = ViewBindings.findChildViewById(view, R.id.pg_main_user_id);
                                                                                                        if (userId != null) {
                                                                                                            AppCompatTextView userName = ViewBindings.findChildViewById(view, R.id.pg_main_user_name);
                                                                                                            if (userName != null) {
                                                                                                                // Reached only when every lookup above returned
                                                                                                                // non-null, which is what makes every stored field
                                                                                                                // non-null.
                                                                                                                return new MainLayoutBinding(root, loading, bonus, bottom, bottomBg, shop, bottomVeticalLine, center, centerVerticalLine, coinIcon, coinNumber, exit, gameA, gameB, gameBText, gamePgText, message, module, root, rule, setting, top, topBg, topLeftBar, topLeftPic, topLeftRect, userId, userName);
                                                                                                            }
                                                                                                            // Each else branch records exactly one id, and it is
                                                                                                            // always the first missing one. If user name and top
                                                                                                            // background were both absent, i would be
                                                                                                            // R.id.pg_main_top_bg, because that check fails
                                                                                                            // first.
                                                                                                            i = R.id.pg_main_user_name;
                                                                                                        } else {
                                                                                                            i = R.id.pg_main_user_id;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.pg_main_top_left_rect;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.pg_main_top_left_pic;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.pg_main_top_left_bar;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.pg_main_top_bg;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.pg_main_top;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.pg_main_setting;
                                                                                }
                                                                            } else {
                                                                                i = R.id.pg_main_rule;
                                                                            }
                                                                        } else {
                                                                            i = R.id.pg_main_module;
                                                                        }
                                                                    } else {
                                                                        i = R.id.pg_main_message;
                                                                    }
                                                                } else {
                                                                    i = R.id.pg_main_game_pg_text;
                                                                }
                                                            } else {
                                                                i = R.id.pg_main_game_b_text;
                                                            }
                                                        } else {
                                                            i = R.id.pg_main_game_b;
                                                        }
                                                    } else {
                                                        i = R.id.pg_main_game_a;
                                                    }
                                                } else {
                                                    i = R.id.pg_main_exit;
                                                }
                                            } else {
                                                i = R.id.pg_main_coin_number;
                                            }
                                        } else {
                                            i = R.id.pg_main_coin_icon;
                                        }
                                    } else {
                                        i = R.id.pg_main_center_vetical_line;
                                    }
                                } else {
                                    i = R.id.pg_main_center;
                                }
                            } else {
                                i = R.id.pg_main_bottom_vetical_line;
                            }
                        } else {
                            i = R.id.pg_main_bottom_shop;
                        }
                    } else {
                        i = R.id.pg_main_bottom_bg;
                    }
                } else {
                    i = R.id.pg_main_bottom;
                }
            } else {
                i = R.id.pg_main_bonus;
            }
        } else {
            i = R.id.loading;
        }
        // Converts the recorded id to its qualified name, ending in id/ plus the entry, such as
        // id/pg_main_exit. The name is appended to the decoded prefix to form the message. An id
        // unknown to these resources raises Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
}
