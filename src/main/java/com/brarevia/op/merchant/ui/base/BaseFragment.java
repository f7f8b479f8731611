/*
 * Common parent for the app's fragments; it adds no behavior to the support Fragment.
 */
package com.brarevia.op.merchant.ui.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
