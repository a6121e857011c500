/*
 * Binds the option panel used inside the setting screen. Its only entry point is bind on an
 * existing view, which SettingBinding calls with its setting_setting child. bind confirms eleven
 * children by id in a fixed order and keeps four image buttons: exit login, game music, lobby
 * music and sound. The first missing child ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class SettingOptionsBinding {

    /**
     * View found under setting_exit_login_btn; non-null when built through bind.
     */
    public final AppCompatImageView exitLoginBtn;

    /**
     * Button inside the game music group; its group and text image are required too but not
     * stored.
     */
    public final AppCompatImageView gameMusicBtn;

    /**
     * Button inside the lobby music group, which is found under setting_lobby_music.
     */
    public final AppCompatImageView lobbyMusicBtn;

    /**
     * Button inside the sound group, which is found under setting_sound.
     */
    public final AppCompatImageView soundBtn;

    /**
     * Arguments arrive in bind's lookup order: center line, exit button, then each group followed
     * by its button and text image. The root is accepted but not stored.
     */
    public SettingOptionsBinding(ConstraintLayout root, View centerLine,
            AppCompatImageView exitLoginBtn, ConstraintLayout gameMusic,
            AppCompatImageView gameMusicBtn, AppCompatImageView gameMusicText,
            ConstraintLayout lobbyMusic, AppCompatImageView lobbyMusicBtn,
            AppCompatImageView lobbyMusicText, ConstraintLayout sound,
            AppCompatImageView soundBtn, AppCompatImageView soundText) {
        this.exitLoginBtn = exitLoginBtn;
        this.gameMusicBtn = gameMusicBtn;
        this.lobbyMusicBtn = lobbyMusicBtn;
        this.soundBtn = soundBtn;
    }

    public static SettingOptionsBinding bind(View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Each group is checked before its button and text. If setting_lobby_music_btn and
        // setting_sound_btn are both absent, only the lobby button is reported, because it comes
        // earlier.
        missingId: {
            id = R.id.setting_center_line;
            // Typed as plain View, so any view class under this id is accepted.
            View settingCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (settingCenterLine == null) {
                break missingId;
            }

            id = R.id.setting_exit_login_btn;
            AppCompatImageView settingExitLoginBtn = ViewBindings.findChildViewById(rootView,
                    id);
            if (settingExitLoginBtn == null) {
                break missingId;
            }

            id = R.id.setting_game_music;
            // Must be a ConstraintLayout; a view of another type under this id throws
            // ClassCastException at assignment instead of breaking out.
            ConstraintLayout settingGameMusic = ViewBindings.findChildViewById(rootView, id);
            if (settingGameMusic == null) {
                break missingId;
            }

            id = R.id.setting_game_music_btn;
            AppCompatImageView settingGameMusicBtn = ViewBindings.findChildViewById(rootView,
                    id);
            if (settingGameMusicBtn == null) {
                break missingId;
            }

            id = R.id.setting_game_music_text;
            AppCompatImageView settingGameMusicText = ViewBindings.findChildViewById(rootView,
                    id);
            if (settingGameMusicText == null) {
                break missingId;
            }

            id = R.id.setting_lobby_music;
            ConstraintLayout settingLobbyMusic = ViewBindings.findChildViewById(rootView, id);
            if (settingLobbyMusic == null) {
                break missingId;
            }

            id = R.id.setting_lobby_music_btn;
            AppCompatImageView settingLobbyMusicBtn = ViewBindings.findChildViewById(rootView,
                    id);
            if (settingLobbyMusicBtn == null) {
                break missingId;
            }

            id = R.id.setting_lobby_music_text;
            AppCompatImageView settingLobbyMusicText = ViewBindings.findChildViewById(rootView,
                    id);
            if (settingLobbyMusicText == null) {
                break missingId;
            }

            id = R.id.setting_sound;
            ConstraintLayout settingSound = ViewBindings.findChildViewById(rootView, id);
            if (settingSound == null) {
                break missingId;
            }

            id = R.id.setting_sound_btn;
            AppCompatImageView settingSoundBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingSoundBtn == null) {
                break missingId;
            }

            id = R.id.setting_sound_text;
            AppCompatImageView settingSoundText = ViewBindings.findChildViewById(rootView, id);
            if (settingSoundText == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout, which holds for the setting_setting view
            // passed in by SettingBinding only if that view has this type.
            return new SettingOptionsBinding((ConstraintLayout) rootView, settingCenterLine, settingExitLoginBtn,
                    settingGameMusic, settingGameMusicBtn, settingGameMusicText, settingLobbyMusic,
                    settingLobbyMusicBtn, settingLobbyMusicText, settingSound, settingSoundBtn, settingSoundText);
        }
        // getResourceName turns the failing id into a package:id/entry string, for example ending
        // in setting_sound_text, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
