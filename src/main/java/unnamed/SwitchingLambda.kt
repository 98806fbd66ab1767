/*
 * Routes one two-argument invoke call to one of nine behaviours, chosen by an integer key fixed at
 * construction. Each branch casts the untyped arguments and the stored delegate data to the types
 * it expects. Keys 0 to 2 pass a composer to a content holder, a modifier helper or an effect
 * handler. Key 3 folds modifier elements and key 4 filters ModifierAttribute elements against a
 * pair list. Keys 5 to 7 react to sets of changed objects under locks, and any other key records a
 * task result and reports completion once no tasks remain.
 */
package unnamed

import io.bidmachine.rendering.model.BrokenCreativeAlgorithmResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Two-argument callback whose behaviour is selected by [delegateKey], acting on [delegateData].
 */
class SwitchingLambda(val delegateData: Any?, val delegateKey: Int) : Function2<Any?, Any?, Any?>, LambdaBase(2) {

    /**
     * The middle argument is ignored; only delegateData and delegateKey are stored.
     */
    constructor(delegateData: Any?, discarded: Int, delegateKey: Int) : this(delegateData, delegateKey)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(delegateKey) {
            0 -> {
                val composer = p1 as Composer
                // Skipping needs both the masked flag test and the composer's consent: flags 2
                // give 2 and 0xb = 2, which skips, while flags 3 give 3 and render.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    (delegateData as ComposeContentHolder).render(8, composer);
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                RecomposeHelper.applyModifier(delegateData as Modifier, composer, 1)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                (delegateData as ComposeEffectHandler).handle(9, composer)
            }
            3 -> {
                val acc = p1 as Modifier
                val element = p2 as Loader2

                val composer = delegateData as Composer

                // A ComposedModifier is replaced by the modifier its factory builds with the
                // composer, which is then run through ModifierMaterializer.materialize before it
                // is chained.
                if(element is ComposedModifier) {
                    val factory = element.factory

                    val sub = ModifierCompanion.INSTANCE
                    @Suppress("UNCHECKED_CAST")
                    val ff = (factory as Function3<Any?, Any?, Any?, Any?>).invoke(sub, composer, 0) as Modifier

                    return acc.then(ModifierMaterializer.materialize(composer, ff))
                }

                // Any other element is chained onto the accumulator unchanged.
                return acc.then(element)
            }
            4 -> {
                val outer = p1 as Loader2
                val inner = p2 as Boolean

                // Once an earlier element has produced true, the result stays true and later
                // elements are not examined.
                if(inner) {
                    return true
                }

                if(outer !is ModifierAttribute) {
                    return false
                }

                // When the pair list is null, nothing counts as recorded, so every
                // ModifierAttribute is accepted.
                val inspectable = delegateData as ObjectPairArray?

                // Only attributes not already recorded in the pair list are kept
                var match: Pair<*, *>? = null
                if (inspectable != null) {
                    val count = inspectable.size
                    val items = inspectable.content
                    for (index in 0 until count) {
                        val candidate = items[index] as Pair<*, *>
                        // Elements are compared with the second value of each pair, and the first
                        // match ends the scan.
                        if (outer == candidate.second) {
                            match = candidate
                            break
                        }
                    }
                }
                return match == null
            }
            5 -> {
                val value = p1 as Set<*>
                val tracker = delegateData as RecomposerChanges

                val sync: Any = tracker.lock
                var toResume: CancellableContinuation<Unit>? = null
                synchronized(sync) {
                    // The set is queued only when the state is at least Idle; otherwise it is
                    // dropped without waking anything.
                    if ((tracker.state.value as RecomposerState) >= RecomposerState.Idle) {
                        tracker.changedSets.add(value)
                        toResume = tracker.awaitWork()
                    }
                }

                // The continuation is resumed after the synchronized block, so the resumed work
                // never runs while the lock is held.
                toResume?.resume(Unit)
            }
            6 -> {
                val changed = p1 as Set<*>
                (delegateData as ChangeListener).onChanged(changed)
            }
            7 -> {
                val invalid = p1 as Set<*>
                val observer = delegateData as SnapshotScopeObserver

                var hasValues = false
                val existing = observer.scopes;
                synchronized(existing) {
                    val records = observer.scopes as ObjectPairArray
                    val count = records.size
                    val items = records.content
                    for (index in 0 until count) {
                        val record = items[index] as ScopeRecord
                        val scopes = record.invalidated
                        val values = record.scopeMap
                        // Each changed object found in the record's scope map adds every scope
                        // mapped to it to that record's invalidated set.
                        invalid.forEach { changedObj: Any? ->
                            val valueIndex = values.indexOf(changedObj)
                            if(valueIndex >= 0) {
                                val set = values.valuesAt(valueIndex)
                                var position = 0
                                while (position < set.size) {
                                    scopes.add(set.values[position] as Any)
                                    position++
                                    hasValues = true
                                }
                            }
                        }
                    }
                }

                // The callback is invoked at most once per call, however many records gained
                // scopes, and receives a lambda that runs observeCompact.
                if(hasValues) {
                    val observer = delegateData as SnapshotScopeObserver
                    @Suppress("UNCHECKED_CAST")
                    (observer.callback as (() -> Unit) -> Unit).invoke { observer.observeCompact() }
                }
            }
            else -> {
                val task = p1 as BrokenCreativeTask
                val result = p2 as BrokenCreativeAlgorithmResult?
                val data = delegateData as AlgorithmTaskManager

                val results = data.results

                // A null result is not recorded, but its task is still removed from the running
                // set.
                result?.let { results.add(it) }
                // The task is removed before the emptiness check, so completion fires on the last
                // report: with two tasks, the first report leaves one running and the second
                // leaves none.
                val notFinished = data.runningTasks.apply { remove(task) }.isNotEmpty()
                // A canceled manager never calls onComplete, even after its last task finishes.
                if (notFinished.not() && data.isCanceled.not()){
                    data.onComplete(results)
                }
            }
        }
        return Unit
    }
}
