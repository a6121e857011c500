/*
 * Binds the pgc_setting layout to typed views. inflate creates the tree from R.layout.pgc_setting
 * and hands its root to bind, which checks seven children by id in a fixed order. Beside the root,
 * only the close, music and sound button views are stored as fields. If any child is missing,
 * binding ends with a NullPointerException whose message carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class PgcSettingBinding {
    public final ConstraintLayout root;

    /**
     * View found under pg_setting_close_btn; non-null when built through bind.
     */
    public final AppCompatImageView closeBtn;

    /**
     * Comes from pg_setting_music_btn, not pg_setting_music; both ids must exist for bind to
     * succeed, but only the button is stored.
     */
    public final AppCompatImageView musicBtn;

    /**
     * Comes from pg_setting_sound_btn, not pg_setting_sound; as with the music pair, both ids are
     * required.
     */
    public final AppCompatImageView soundBtn;

    public PgcSettingBinding(ConstraintLayout root, AppCompatImageView pgSettingBg,
            AppCompatImageView pgSettingCloseBtn, AppCompatImageView pgSettingMusic,
            AppCompatImageView pgSettingMusicBtn, AppCompatImageView pgSettingSound,
            AppCompatImageView pgSettingSoundBtn, AppCompatImageView pgSettingTitle) {
        this.root = root;
        this.closeBtn = pgSettingCloseBtn;
        this.musicBtn = pgSettingMusicBtn;
        this.soundBtn = pgSettingSoundBtn;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PgcSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static PgcSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from that parent
        // without adding it; the flag below decides attachment.
        View root = inflater.inflate(R.layout.pgc_setting, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PgcSettingBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // The first null lookup wins. With both pg_setting_music and pg_setting_sound absent, only
        // the music id is reported, because it is checked third and sound fifth.
        missingId: {
            id = R.id.pg_setting_bg;
            AppCompatImageView pgSettingBg = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingBg == null) {
                break missingId;
            }

            id = R.id.pg_setting_close_btn;
            AppCompatImageView pgSettingCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingCloseBtn == null) {
                break missingId;
            }

            id = R.id.pg_setting_music;
            AppCompatImageView pgSettingMusic = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingMusic == null) {
                break missingId;
            }

            id = R.id.pg_setting_music_btn;
            AppCompatImageView pgSettingMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingMusicBtn == null) {
                break missingId;
            }

            id = R.id.pg_setting_sound;
            AppCompatImageView pgSettingSound = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingSound == null) {
                break missingId;
            }

            id = R.id.pg_setting_sound_btn;
            AppCompatImageView pgSettingSoundBtn = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingSoundBtn == null) {
                break missingId;
            }

            id = R.id.pg_setting_title;
            AppCompatImageView pgSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (pgSettingTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all seven lookups have passed.
            return new PgcSettingBinding((ConstraintLayout) rootView, pgSettingBg, pgSettingCloseBtn, pgSettingMusic,
                    pgSettingMusicBtn, pgSettingSound, pgSettingSoundBtn, pgSettingTitle);
        }
        // getResourceName turns the failing id into a package:id/entry string, for example ending
        // in pg_setting_sound_btn, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
