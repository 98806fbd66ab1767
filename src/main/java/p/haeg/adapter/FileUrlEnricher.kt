package p.haeg.adapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class FileUrlEnricher(
        dispatcher: CoroutineDispatcher = Dispatchers.Default
) : DataEnricherTask(dispatcher), AdHolder {

    override fun enrichData(
            params: AdDataTypeSetter,
            dataEnricherCallback: DataEnricherCallback
    ) {
        enrich(
            params,
            dataEnricherCallback,
            DataEnricherKey.TAG to { params.getTagContent().rewriteFileUrls() },
            DataEnricherKey.HTML to { params.getHtmlContent().rewriteFileUrls() },
        )
    }

    companion object {

        fun String?.rewriteFileUrls(): String? {
            if (this == null) return null
            val fileRegex = Regex("file:///[\\w\\d./_-]+\\.")
            return fileRegex.replace(this) { match ->
                match.value.replace("file:///", "mobile-sdk-file://", ignoreCase = false)
            }
        }

    }
}
