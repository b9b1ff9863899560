package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

// The ViewBinding class for the activity_card_account layout, whose root is a LinearLayout
// holding a ListView with the ID "list_card_account_list".
public final class ActivityCardAccountBinding implements ViewBinding {
    // The root view of the binding, which is a LinearLayout.
    private final LinearLayout rootView;

    // The ListView for displaying a list of card accounts.
    public final ListView listCardAccountList;

    // Private constructor for the binding class, which is called by the static bind() method.
    private ActivityCardAccountBinding(LinearLayout rootView, ListView listCardAccountList) {
        this.rootView = rootView;
        // This is never null: bind() refuses to construct the binding when the ListView is absent.
        this.listCardAccountList = listCardAccountList;
    }

    // The method that returns the root view of the binding.
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The cast in bind() makes a LinearLayout root a requirement of the layout.
        return rootView;
    }

    // The static method for inflating the layout without a parent.
    @NonNull
    public static ActivityCardAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // The static method for inflating the layout with LayoutParams from the parent.
    @NonNull
    public static ActivityCardAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate the root view of the layout.
        View root = inflater.inflate(R.layout.activity_card_account, parent, false);
        // Attaching is done here rather than by the inflater, so a true flag with a null parent
        // throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind the views in the layout and return the binding object.
        return bind(root);
    }

    // The static method for binding the views in the layout to the binding object.
    @NonNull
    public static ActivityCardAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId:
        {
            // Bind the ListView by finding it by its ID.
            id = R.id.list_card_account_list;
            ListView listCardAccountList = ViewBindings.findChildViewById(rootView, id);
            // A null here skips the return below and falls through to the throw with id still set
            // to this ListView's ID.
            if (listCardAccountList == null) {
                // If the ListView is not found, throw an exception.
                break missingId;
            }

            // Create and return the binding object with the root view and the ListView.
            return new ActivityCardAccountBinding((LinearLayout) rootView, listCardAccountList);
        }
        // Throw an exception if the ListView is not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the full
        // resource name, not the numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
