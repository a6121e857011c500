/*
 * Binds the announcement layout, either by inflating the announce layout or by wrapping a view the
 * caller supplies. It exposes the close button, the detail image, the category list, a nested
 * ConstraintLayout and a loading image. bind checks nine ids in order; the first one not found
 * ends the chain, and the method throws a NullPointerException naming that id's resource. The root
 * view itself fills two constructor slots: it is cast once to ConstraintLayout and passed as both
 * rootView and rightLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

import app.strings.StringDecoder;

/**
 * 公告页面布局
 */
public final class AnnounceBinding {
    /**
     * This is the root of the view tree, returned by getRoot.
     */
    public final ConstraintLayout root;
    /**
     * 关闭按钮
     */
    public final AppCompatImageView closeBtn;
    /**
     * 特殊公告
     */
    public final AppCompatImageView detail;
    /**
     * 类别列表
     */
    public final RecyclerView navListview;
    /**
     * 根布局
     */
    public final ConstraintLayout announceRoot;
    /**
     * 加载动画
     */
    public final AppCompatImageView loading;

    /**
     * announceRoot comes from the announce_root child lookup, not from rootView. leftBg,
     * rightLayout, rightBg, rightTitle and topBar are checked by bind but not stored.
     */
    public AnnounceBinding(ConstraintLayout rootView, AppCompatImageView closeBtn, AppCompatImageView detail, AppCompatImageView leftBg, ConstraintLayout rightLayout, RecyclerView navListview, AppCompatImageView rightBg, ConstraintLayout rightRoot, AppCompatImageView rightTitle, AppCompatImageView topBar, AppCompatImageView loading) {
        this.root = rootView;
        this.closeBtn = closeBtn;
        this.detail = detail;
        this.navListview = navListview;
        this.announceRoot = rightRoot;
        this.loading = loading;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }


    public static AnnounceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, the view is always inflated unattached and added by hand. A null
     * parent is allowed only when attachToParent is false.
     */
    public static AnnounceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.announce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnnounceBinding bind(View rootView) {
        // id tracks the most recent lookup so that the throw after the block can name the missing
        // view.
        int id;
        {
            id = R.id.announce_close_btn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn != null) {
                id = R.id.announce_detail;
                AppCompatImageView detail = ViewBindings.findChildViewById(rootView, id);
                if (detail != null) {
                    id = R.id.announce_left_bg;
                    AppCompatImageView leftBg = ViewBindings.findChildViewById(rootView, id);
                    if (leftBg != null) {
                        // No lookup happens here: rightLayout is the root itself. This cast throws
                        // ClassCastException if rootView is not a ConstraintLayout, and it runs
                        // after leftBg is found but before navListview is checked.
                        ConstraintLayout rightLayout = (ConstraintLayout) rootView;
                        id = R.id.announce_nav_listview;
                        RecyclerView navListview = ViewBindings.findChildViewById(rootView, id);
                        if (navListview != null) {
                            id = R.id.announce_right_bg;
                            AppCompatImageView rightBg = ViewBindings.findChildViewById(rootView, id);
                            if (rightBg != null) {
                                id = R.id.announce_root;
                                ConstraintLayout rightRoot = ViewBindings.findChildViewById(rootView, id);
                                if (rightRoot != null) {
                                    id = R.id.announce_title;
                                    AppCompatImageView rightTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (rightTitle != null) {
                                        id = R.id.announce_top_bar;
                                        AppCompatImageView topBar = ViewBindings.findChildViewById(rootView, id);
                                        if (topBar != null) {
                                            // This is the last check; the binding is built only
                                            // once loading is also found.
                                            id = R.id.loading;
                                            AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
                                            if (loading != null) {
                                                return new AnnounceBinding(rightLayout, closeBtn, detail, leftBg, rightLayout, navListview, rightBg, rightRoot, rightTitle, topBar, loading);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The failing id's resource name is appended to the
        // decoded prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(""
        ).concat(resourceName));
    }
}
