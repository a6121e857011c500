/*
 * Holds static lookup tables for the menu screens: one array of label strings and several arrays
 * of drawable resource ids, grouped by section (navigation, tabs, profile photos, settings,
 * wallet, crypto, earnings). There are only static fields and no instance state, and every table
 * is filled once during class initialization. Nothing in this class ties a label to an icon, so
 * any pairing by position has to be kept by the code that uses the arrays.
 */
package app.model;

import com.magic.winner.ayx.R;

import app.strings.StringDecoder;

public class MenuIcons {

    /**
     * Each label comes from StringDecoder.decode while the class initializes, so decoding runs
     * once, the first time any field of MenuIcons is touched. An exception thrown inside decode
     * would surface as a class initialization error rather than at the point where a label is
     * read.
     */
    public static final String[] navLabels = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Six navigation icons in the order hot, slot, fish, live, poker, sport. The final modifier
     * fixes only the array reference, so any code holding the array can still reassign its slots.
     */
    public static final Integer[] navIcons = {
            R.drawable.ic_nav_hot,
            R.drawable.ic_nav_slot,
            R.drawable.ic_nav_fish,
            R.drawable.ic_nav_live,
            R.drawable.ic_nav_poker,
            R.drawable.ic_nav_sport
    };

    /**
     * Four tab icons, so only indices 0 to 3 are valid, and reordering entries changes which icon
     * an existing index resolves to.
     */
    public static final Integer[] tabIcons = {
            R.drawable.ic_tab_hot,
            R.drawable.ic_tab_new,
            R.drawable.ic_tab_like,
            R.drawable.ic_tab_star
    };

    /**
     * Three photo_girl drawables followed by six photo_man drawables, so index 3 is the first of
     * the photo_man set.
     */
    public static final Integer[] photoIcons = {
            R.drawable.photo_girl_1,
            R.drawable.photo_girl_2,
            R.drawable.photo_girl_3,
            R.drawable.photo_man_1,
            R.drawable.photo_man_2,
            R.drawable.photo_man_3,
            R.drawable.photo_man_4,
            R.drawable.photo_man_5,
            R.drawable.photo_man_6
    };

    /**
     * The second and third entries reference the same drawable, so two settings rows show one icon
     * while the array keeps three positions.
     */
    public static final Integer[] settingsIcons = {
            R.drawable.setting_nav_personal_info,
            R.drawable.setting_nav_setting,
            R.drawable.setting_nav_setting
    };

    /**
     * Index 0 is the transfer-in icon and index 1 the transfer-out icon.
     */
    public static final Integer[] walletIcons = {
            R.drawable.wallet_nav_transfer_in,
            R.drawable.wallet_nav_transfer_out
    };

    public static final Integer[] cryptoIcons = {
            R.drawable.ca_nav_bd,
            R.drawable.ca_nav_with_history
    };

    /**
     * Four reward icons in this order: my rewards, historical rewards, referral detail, referral
     * record.
     */
    public static final Integer[] earnIcons = {
            R.drawable.earn_nav_my_rewards,
            R.drawable.earn_nav_historical_rewards,
            R.drawable.earn_nav_referral_detail,
            R.drawable.earn_nav_referral_record
    };
}
