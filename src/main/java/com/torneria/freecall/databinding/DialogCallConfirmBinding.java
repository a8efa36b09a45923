/*
 * Binds the dialog_call_confirm layout, a FrameLayout root holding a ViewFlipper and three
 * sub-layouts that are each exposed as their own binding object rather than as raw views. inflate
 * creates the view tree and passes it to bind. bind checks four ids in order and hands each
 * sub-layout's found view on to that sub-layout's own bind. This object is therefore built only
 * after the nested bindings have been built too.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;

public final class DialogCallConfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewCallInfoConfirmBinding includeInfo;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ViewCallVpnConfirmBinding viewStubErrorVpn;

    @NonNull
    public final LayoutDisplayCallerNumberBinding viewStubSelectDisplayCallerId;

    private DialogCallConfirmBinding(@NonNull FrameLayout rootView,
                                     @NonNull ViewCallInfoConfirmBinding includeInfo, @NonNull ViewFlipper viewFlipper,
                                     @NonNull ViewCallVpnConfirmBinding viewStubErrorVpn,
                                     @NonNull LayoutDisplayCallerNumberBinding viewStubSelectDisplayCallerId) {
        this.rootView = rootView;
        this.includeInfo = includeInfo;
        this.viewFlipper = viewFlipper;
        this.viewStubErrorVpn = viewStubErrorVpn;
        this.viewStubSelectDisplayCallerId = viewStubSelectDisplayCallerId;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters; when attachToParent is true it must be non-null,
     * because the view is added with parent.addView.
     */
    @NonNull
    public static DialogCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_call_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_info;
            View includeInfo = rootView.findViewById(id);
            if (includeInfo == null) {
                break missingId;
            }
            // The nested bind runs before the remaining ids are checked, so an exception thrown
            // inside it propagates out of this method ahead of any missing-id error for
            // view_flipper or the later ids.
            ViewCallInfoConfirmBinding binding_includeInfo = ViewCallInfoConfirmBinding.bind(includeInfo);

            id = R.id.view_flipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }

            id = R.id.view_stub_error_vpn;
            // Looked up as a plain View, so any view class at this id passes this check and is
            // handed to the nested binding's bind as is.
            View viewStubErrorVpn = rootView.findViewById(id);
            if (viewStubErrorVpn == null) {
                break missingId;
            }
            ViewCallVpnConfirmBinding binding_viewStubErrorVpn = ViewCallVpnConfirmBinding.bind(viewStubErrorVpn);

            id = R.id.view_stub_select_display_caller_id;
            View viewStubSelectDisplayCallerId = rootView.findViewById(id);
            if (viewStubSelectDisplayCallerId == null) {
                break missingId;
            }
            LayoutDisplayCallerNumberBinding binding_viewStubSelectDisplayCallerId = LayoutDisplayCallerNumberBinding.bind(viewStubSelectDisplayCallerId);

            // Stores the nested binding objects rather than the found views, so callers reach the
            // sub-layouts' children through includeInfo, viewStubErrorVpn and
            // viewStubSelectDisplayCallerId.
            return new DialogCallConfirmBinding((FrameLayout) rootView, binding_includeInfo, viewFlipper,
                    binding_viewStubErrorVpn, binding_viewStubSelectDisplayCallerId);
        }
        // Reached only from a break in this method, so it reports one of the four ids above and
        // never an id belonging to a sub-layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
