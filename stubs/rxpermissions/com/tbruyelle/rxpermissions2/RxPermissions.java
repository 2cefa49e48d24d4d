// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2), which no registry serves: runtime
// permission requests as RxJava 2 Observables. Permissions already held are answered at once;
// the others are asked for through a headless fragment added to the activity (or to the fragment's
// child fragments), whose onRequestPermissionsResult answers the subscriber.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment parent;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.parent = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.parent = fragment;
    }

    /** Emits one value: true when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(results -> {
            for (Permission p : results) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission per name, in the order asked, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names this stub emits no Permission, so request() gives true; RxPermissions
        // throws IllegalArgumentException instead.
        return Observable.create(emitter -> {
            FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : parent.getChildFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment != null && fragment.isAdded()) {
                fragment.request(permissions, emitter);
                return;
            }
            if (fragment == null) {
                fragment = new PermissionsFragment();
                // the caller may be inside a fragment transaction (onViewCreated): add it after that one
                fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            }
            final PermissionsFragment added = fragment;
            new Handler(Looper.getMainLooper()).post(() -> added.request(permissions, emitter));
        });
    }

    /** The headless fragment that asks the system and receives its answer. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        private static class Pending {
            final String[] names;
            final Map<String, Permission> results;
            final ObservableEmitter<Permission> emitter;

            Pending(String[] names, Map<String, Permission> results, ObservableEmitter<Permission> emitter) {
                this.names = names;
                this.results = results;
                this.emitter = emitter;
            }
        }

        void request(String[] names, ObservableEmitter<Permission> emitter) {
            Map<String, Permission> results = new LinkedHashMap<>();
            List<String> ask = new ArrayList<>();
            for (String name : names) {
                if (ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    results.put(name, new Permission(name, true, false));
                } else if (!ask.contains(name)) {
                    ask.add(name);
                }
            }
            Pending request = new Pending(names, results, emitter);
            if (ask.isEmpty()) {
                finish(request);
                return;
            }
            int code = nextRequestCode++;
            pending.put(code, request);
            requestPermissions(ask.toArray(new String[0]), code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Pending request = pending.get(requestCode);
            if (request == null) {
                return;
            }
            pending.remove(requestCode);
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                request.results.put(permissions[i], new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            finish(request);
        }

        /** A permission the system gave no answer for (the dialog was interrupted) counts as denied. */
        private void finish(Pending request) {
            for (String name : request.names) {
                Permission p = request.results.get(name);
                if (p == null) {
                    p = new Permission(name, false, shouldShowRequestPermissionRationale(name));
                }
                request.emitter.onNext(p);
            }
            request.emitter.onComplete();
        }
    }
}
