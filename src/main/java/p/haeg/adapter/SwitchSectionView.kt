/*
 * Fills one RecyclerView row with a section. bindSection sets the header text, hiding the header
 * when the title is blank, then passes the items on. renderItems clears the items container and
 * inflates one layout per InfoItem subtype. It adds a separator between neighbouring items. A
 * switch click only reports the flipped state through the item and then calls updater. The row is
 * redrawn with the new icon only when the caller binds it again.
 */
package p.haeg.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mibefen.sdk.R

/**
 * ViewHolder that shows one section: its header and its list of items.
 */
class SwitchSectionView(val root: LinearLayout) : RecyclerView.ViewHolder(root) {

    /**
     * findViewById may return null when the layout lacks tv_header, so every use goes through a
     * safe call. Both lookups run once, on first access.
     */
    val headerView: TextView? by lazy { root.findViewById<TextView>(R.id.tv_header) }

    val itemsView: LinearLayout by lazy { root.findViewById<LinearLayout>(R.id.ll_items) }

    /**
     * Bind the info section to the view.
     */
    fun bindSection(
        section: AdSection,
        updater: () -> Unit
    ){
        // Set the title of the section
        val title = section.title.resolve(root.context)

        headerView?.text = title
        // A title that is empty or only whitespace hides the header; isVisible false sets the view
        // to GONE.
        headerView?.isVisible = title.isNotBlank()

        // Set the items of the section
        renderItems(section.items, updater)
    }

    /**
     * Render the items of the section.
     */
    @SuppressLint("SetTextI18n")
    private fun renderItems(
        items: List<InfoItem>,
        updater: () -> Unit
    ){
        val context = root.context
        // Holders are reused, so old rows must be removed first. Without this, each bind would
        // append to the rows already shown.
        itemsView.removeAllViews()

        val inflater = LayoutInflater.from(root.context)

        items.forEachIndexed { index, item ->
            when (item) {
                is InfoItem.SwitchItem -> {
                    // Each row is inflated against root to get layout params but is not attached
                    // there. It is added to itemsView below.
                    val switchItemView =
                        inflater.inflate(R.layout.switch_item, root, false)
                    val switchTitle = switchItemView.findViewById<TextView>(R.id.tv_switch_title)
                    val switchDescription =
                        switchItemView.findViewById<TextView>(R.id.tv_switch_description)
                    val switchIcon =
                        switchItemView.findViewById<ImageView>(R.id.iv_switch)

                    // The icon shows the switch state at render time only.
                    val switchIconDrawable = if (item.isChecked()) ContextCompat.getDrawable(
                        context,
                        R.drawable.switch_on
                    ) else ContextCompat.getDrawable(context, R.drawable.switch_off)

                    switchTitle.text = item.title.resolve(context)
                    switchDescription.text = item.description.resolve(context)
                    switchIcon.setImageDrawable(switchIconDrawable)
                    // The click passes the opposite of the current state to onCheckedChange and
                    // then calls updater. The icon is not changed here.
                    switchItemView.setOnClickListener {
                        val isChecked = !item.isChecked()
                        item.onCheckedChange(isChecked)
                        updater()
                    }

                    itemsView.addView(switchItemView)
                }

                is InfoItem.AdFormatHeader -> {
                    val adFormatHeader =
                        inflater.inflate(R.layout.ad_format_header, root, false)
                    val adFormatTextView =
                        adFormatHeader.findViewById<TextView>(R.id.tv_ad_format_header)
                    // The header text is the ad format's toString value.
                    adFormatTextView.text = item.adFormat.toString()
                    itemsView.addView(adFormatHeader)
                }

                is InfoItem.AdFormatItem -> {
                    val labelValueItemView = LayoutInflater.from(context).inflate(
                        R.layout.label_value_item,
                        root,
                        false
                    )

                    val tvLabel =
                        labelValueItemView.findViewById<TextView>(R.id.tv_label)
                    val tvValue =
                        labelValueItemView.findViewById<TextView>(R.id.tv_value)

                    // The label slot shows the status text and the value slot shows the status
                    // label. The status icon is drawn at the right of the value.
                    tvLabel.text =
                        item.adFormatStatus.statusText
                            .resolve(context)

                    tvValue.text =
                        item.adFormatStatus.label.resolve(context)

                    tvValue.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, item.adFormatStatus.iconRes),
                        null
                    )
                    itemsView.addView(labelValueItemView)
                }

                is InfoItem.AdUnitIdsItem -> {
                    val labelValueItemView = LayoutInflater.from(context).inflate(
                        R.layout.ad_unit_ids_item,
                        root,
                        false
                    )

                    val tvLabel =
                        labelValueItemView.findViewById<TextView>(R.id.tv_label)
                    val tvValue =
                        labelValueItemView.findViewById<TextView>(R.id.tv_value)

                    // The label is a fixed string resource; the value text comes from the item's
                    // own formatting.
                    tvLabel.text = context.getString(R.string.ah_ad_unit_ids)
                    tvValue.text = item.toText(context)

                    itemsView.addView(labelValueItemView)
                }

                is InfoItem.LabelValueItem -> {
                    val labelValueItemView = LayoutInflater.from(context).inflate(
                        R.layout.label_value_item,
                        root,
                        false
                    )

                    val tvLabel =
                        labelValueItemView.findViewById<TextView>(R.id.tv_label)
                    val tvValue =
                        labelValueItemView.findViewById<TextView>(R.id.tv_value)

                    tvLabel.text = item.label.resolve(context)
                    tvValue.text = item.value.resolve(context)

                    itemsView.addView(labelValueItemView)
                }

                is InfoItem.AdNetworkItem -> {
                    val adNetworkItemView = LayoutInflater.from(context).inflate(
                        R.layout.ad_network_item, root, false
                    )

                    val tvNetworkName = adNetworkItemView.findViewById<TextView>(R.id.tv_network_name)
                    val tvSdkVersion = adNetworkItemView.findViewById<TextView>(R.id.tv_sdk_version)
                    val tvSupportedVersionRange =
                        adNetworkItemView.findViewById<TextView>(R.id.tv_supported_sdk_versions)
                    val tvInterstitialTimeLimit =
                        adNetworkItemView.findViewById<TextView>(R.id.tv_interstitial_time_limit)
                    val tvRewardedTimeLimit = adNetworkItemView.findViewById<TextView>(R.id.tv_rewarded_time_limit)
                    val tvStatus = adNetworkItemView.findViewById<TextView>(R.id.tv_status)

                    tvNetworkName.text = item.name
                    tvSdkVersion.text =
                        context.getString(R.string.ah_sdk_version_arg, item.sdkVersion)
                    tvSupportedVersionRange.text =
                        context.getString(
                            R.string.ah_supported_sdk_versions_arg,
                            item.supportedVersionRange
                        )
                    // A null or empty limit hides this line. Its text is still formatted, but it
                    // stays GONE.
                    tvInterstitialTimeLimit.isVisible = !item.interstitialTimeLimit.isNullOrEmpty()
                    tvInterstitialTimeLimit.text = context.getString(
                        R.string.ah_interstitial_time_limit_arg,
                        item.interstitialTimeLimit
                    )
                    // The same rule as the interstitial limit applies to the rewarded limit.
                    tvRewardedTimeLimit.isVisible = !item.rewardedTimeLimit.isNullOrEmpty()
                    tvRewardedTimeLimit.text = context.getString(
                        R.string.ah_rewarded_time_limit_arg,
                        item.rewardedTimeLimit
                    )
                    // Both the status colour and the status text come from the item's status for
                    // this context.
                    tvStatus.setTextColor(item.status.statusColor(context))
                    tvStatus.text = context.getString(
                        R.string.ah_status_arg,
                        item.status.statusText(context)
                    )

                    itemsView.addView(adNetworkItemView)
                }
            }

            // Add a separator if it's not the last item
            if (index != items.lastIndex) {
                // With 3 items, separators follow indices 0 and 1, so itemsView gets 5 children.
                // An empty list adds none.
                itemsView.addView(
                    LayoutInflater.from(root.context)
                        .inflate(R.layout.separator, root, false)
                )
            }
        }
    }
}
