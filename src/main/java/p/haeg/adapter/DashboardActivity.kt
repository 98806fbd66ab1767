package p.haeg.adapter

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mibefen.sdk.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The integration dashboard: its view model's sections, one [SwitchSectionView] each. A host opens
 * it with `startActivity(Intent(context, DashboardActivity::class.java))`.
 */
class DashboardActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val model = ViewModelProvider(this)[DashboardViewModel::class.java]
        model.initialize()
        lifecycleScope.launch {
            combine(model.generalInfoStateFlow, model.mediationsStateFlow, model.adNetworksStateFlow, model.featuresStateFlow) { a, b, c, d ->
                a + b + c + d
            }.collect { show(list, it) }
        }
    }

    /** A switch's click redraws the sections, so its icon shows the new state. */
    private fun show(list: LinearLayout, sections: List<SectionItem>) {
        list.removeAllViews()
        sections.forEach { section ->
            val view = SwitchSectionView(layoutInflater.inflate(R.layout.section_item, list, false) as LinearLayout)
            view.bindSection(section) { show(list, sections) }
            list.addView(view.root)
        }
    }
}
