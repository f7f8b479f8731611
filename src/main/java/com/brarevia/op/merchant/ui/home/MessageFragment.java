/*
 * Deprecated fragment that adds nothing to BaseFragment beyond its own type.
 */
package com.brarevia.op.merchant.ui.home;

import com.brarevia.op.merchant.ui.base.BaseFragment;

@Deprecated
public class MessageFragment extends BaseFragment {
	
}
