package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/** Receives a fragment result (androidx FragmentResultListener with the bundle first). */
public interface BundleResultListener extends FragmentResultListener {
    void onResult(Bundle bundle, String key);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        onResult(result, requestKey);
    }
}
