/*
 * Shows the upgrade message in a dialog. Its button hands the current activity to
 * UpgradeHelper.showSubscription.
 */
package io.zaltalia.rdr2map.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseDialogFragment
import butterknife.ButterKnife
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.utils.UpgradeHelper

/** Offers the pro subscription; its button starts the purchase through the app's Billing. */
class UpgradeFragment : BaseDialogFragment() {
    lateinit var messageView: TextView
    lateinit var upgradeButton: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_upgrade, container, false)
        // Must come before messageView and upgradeButton are used, since both are lateinit. The
        // unbinder is released in BaseDialogFragment.onDestroy.
        setUnbinder(ButterKnife.bind(this, view))
        messageView.setText(R.string.upgrade_message)
        upgradeButton.setOnClickListener {
            UpgradeHelper.showSubscription(requireActivity(), "")
        }
        return view
    }

    companion object {
        const val TAG = "upgrade_dialog"
    }
}
