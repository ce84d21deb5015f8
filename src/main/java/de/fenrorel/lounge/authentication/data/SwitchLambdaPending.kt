package de.fenrorel.lounge.authentication.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import shared.SharedFunctions

// Cases 3 and 4 of SwitchLambda: copies of Compose's font-family resolver (e1.*) and its typeface-request
// cache (m3.t_2), obfuscated compose-ui-text internals. Nothing in the tree constructs SwitchLambda with
// these kinds, so this file stays out of the build (.grow/pending.txt); the lines return to SwitchLambda
// once a caller needs them.
class SwitchLambdaPending(val receiver: Any?, val caseIndex: Int, val capture: Any?) {

    fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            3 -> {
                val resolver = receiver as e1.j
                val request = capture as e1.D_2
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val fontListAdapter = resolver.d
                val platformFontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                val fontFamily = request.a
                var result: Any?
                if (fontFamily !is e1.l_2) {
                    result = null
                } else {
                    val fonts = fontFamily.c
                    val weight = request.b
                    val style = request.c
                    // Fonts whose weight equals the requested one are kept only when the requested
                    // style is 0. An empty list here sends the lookup into the nearest-weight
                    // search below.
                    var matched = ArrayList<e1.A_2>(fonts.size)
                    for (index in fonts.indices) {
                        val font = fonts[index]
                        if (font.b == weight && style == 0) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<e1.A_2>(fonts.size)
                        for (index in fonts.indices) {
                            val font = fonts[index]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        // If no font passes the style check, the whole list is searched so that
                        // some candidate always remains.
                        val candidates: List<e1.A_2> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val requestedWeight = weight.a
                        if (weight.a(e1.t_2.b) < 0) {
                            // Light weights prefer the closest lighter font
                            var lower: e1.t_2? = null
                            var higher: e1.t_2? = null
                            // A single pass tracks the heaviest weight below the request and the
                            // lightest weight at or above it. An exact weight sets both and stops
                            // the loop. With 300, 400, 600 and 700 and a request of 500, lower
                            // ends at 400 and higher at 600.
                            for (index in candidates.indices) {
                                val candidate = candidates[index].b
                                if (candidate.a < requestedWeight) {
                                    if (lower == null || candidate.a > lower.a) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidate.a <= requestedWeight) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidate.a < higher.a) {
                                        higher = candidate
                                    }
                                }
                            }
                            // The lighter neighbour wins, and the heavier one is used only when
                            // nothing lighter exists. A request of 250 against 300 and 400 picks
                            // 300.
                            if (lower == null) {
                                lower = higher
                            }
                            matched = ArrayList(candidates.size)
                            for (index in candidates.indices) {
                                val font = candidates[index]
                                if (font.b == lower) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val upperBound = e1.t_2.c
                            if (weight.a(upperBound) > 0) {
                                // Heavy weights prefer the closest heavier font
                                var lower: e1.t_2? = null
                                var higher: e1.t_2? = null
                                for (index in candidates.indices) {
                                    val candidate = candidates[index].b
                                    if (candidate.a < requestedWeight) {
                                        if (lower == null || candidate.a > lower.a) {
                                            lower = candidate
                                        }
                                    } else {
                                        if (candidate.a <= requestedWeight) {
                                            lower = candidate
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || candidate.a < higher.a) {
                                            higher = candidate
                                        }
                                    }
                                }
                                // This is the reverse of the light case: the heavier neighbour
                                // wins whenever one exists, and the lighter one is kept only when
                                // every candidate is below the request.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (index in candidates.indices) {
                                    val font = candidates[index]
                                    if (font.b == lower) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Regular weights first look up to the upper bound, then above it
                                var lower: e1.t_2? = null
                                var higher: e1.t_2? = null
                                for (index in candidates.indices) {
                                    val candidate = candidates[index].b
                                    // Candidates heavier than upperBound are ignored in this pass,
                                    // so a font above it can't be picked yet.
                                    if (candidate.a <= upperBound.a) {
                                        if (candidate.a < requestedWeight) {
                                            if (lower == null || candidate.a > lower.a) {
                                                lower = candidate
                                            }
                                        } else {
                                            if (candidate.a <= requestedWeight) {
                                                lower = candidate
                                                higher = lower
                                                break
                                            }
                                            if (higher == null || candidate.a < higher.a) {
                                                higher = candidate
                                            }
                                        }
                                    }
                                }
                                // The heavier neighbour within the bound is preferred. Lower
                                // remains only when all bounded candidates sit below the request.
                                if (higher != null) {
                                    lower = higher
                                }
                                matched = ArrayList(candidates.size)
                                for (index in candidates.indices) {
                                    val font = candidates[index]
                                    if (font.b == lower) {
                                        matched.add(font)
                                    }
                                }
                                // Nothing was picked within the bound, so a second pass considers
                                // only weights at or above the same bound. It applies the same
                                // heavier-first choice.
                                if (matched.isEmpty()) {
                                    val lowerBound: e1.t_2? = e1.t_2.c
                                    var lowerFallback: e1.t_2? = null
                                    var higherFallback: e1.t_2? = null
                                    for (index in candidates.indices) {
                                        val candidate = candidates[index].b
                                        if (lowerBound == null || candidate.a >= lowerBound.a) {
                                            if (candidate.a < requestedWeight) {
                                                if (lowerFallback == null || candidate.a > lowerFallback.a) {
                                                    lowerFallback = candidate
                                                }
                                            } else {
                                                if (candidate.a <= requestedWeight) {
                                                    lowerFallback = candidate
                                                    higherFallback = lowerFallback
                                                    break
                                                }
                                                if (higherFallback == null || candidate.a < higherFallback.a) {
                                                    higherFallback = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (higherFallback != null) {
                                        lowerFallback = higherFallback
                                    }
                                    matched = ArrayList(candidates.size)
                                    for (index in candidates.indices) {
                                        val font = candidates[index]
                                        if (font.b == lowerFallback) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val typefaceCache = fontListAdapter.a
                    val loaded: Pair<List<e1.A_2>?, Any?>
                    // Only the first matching font is loaded. Any further fonts with the same
                    // weight are ignored.
                    if (matched.size > 0) {
                        val font = matched[0]
                        val lock = typefaceCache.d as com.google.android.gms.measurement.internal.E_2
                        // Both caches are read under the same lock the writes below use. The first
                        // cache is checked before the second.
                        val cached = synchronized(lock) {
                            val cacheKey = e1.e_2(font)
                            (typefaceCache.b as androidx.recyclerview.widget.O0_2).g(cacheKey) as e1.d_2?
                                ?: (typefaceCache.c as u.G_2).g(cacheKey) as e1.d_2?
                        }
                        var typeface: Any?
                        if (cached != null) {
                            typeface = cached.a
                        } else {
                            // If the loader throws, the default typeface takes its place, so a
                            // failing font never aborts resolution.
                            typeface = try {
                                platformFontLoader.c(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val cacheKey = e1.e_2(font)
                            synchronized(typefaceCache.d as com.google.android.gms.measurement.internal.E_2) {
                                // A null typeface is stored in the second cache and a real one in
                                // the first. Either way, later requests for this font hit the
                                // cache instead of calling the loader again.
                                if (typeface == null) {
                                    (typefaceCache.c as u.G_2).m(cacheKey, e1.d_2(null))
                                } else {
                                    (typefaceCache.b as androidx.recyclerview.widget.O0_2).k(cacheKey, e1.d_2(typeface))
                                }
                            }
                        }
                        // A cached or freshly stored null still resolves to the default typeface
                        // before synthesis.
                        val resolved = typeface ?: createDefaultTypeface.invoke(request)
                        val synthesized = SharedFunctions.synthesizeTypeface(request.d, resolved, font, request.b, request.c)
                        loaded = Pair(null, synthesized)
                    } else {
                        loaded = Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val fallbackFonts = loaded.first
                    val typefaceResult = loaded.second
                    if (fallbackFonts == null) {
                        result = e1.F_2(typefaceResult, true)
                    } else {
                        val asyncLoader = e1.c_2(
                            fallbackFonts,
                            typefaceResult,
                            request,
                            fontListAdapter.a,
                            onAsyncCompletion,
                            platformFontLoader
                        )
                        fontListAdapter.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = e1.m_2(asyncLoader, null) as suspend CoroutineScope.() -> Unit
                        )
                        result = e1.E_2(asyncLoader)
                    }
                }
                // This is reached only when the family is not an e1.l_2. A null or e1.f_2 family
                // resolves by style and weight alone. An e1.v_2 family resolves by family, and any
                // other type throws.
                if (result == null) {
                    val platformAdapter = resolver.e
                    val family = request.a
                    val platformTypefaces = platformAdapter.b as e1.y_2
                    val style = request.c
                    val weight = request.b
                    val platformResult: e1.F_2? = if (family != null && family !is e1.f_2) {
                        if (family !is e1.v_2) {
                            null
                        } else {
                            e1.F_2(platformTypefaces.f(family, weight, style), true)
                        }
                    } else {
                        e1.F_2(platformTypefaces.h(style, weight), true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }
                return result
            }
            4 -> {
                val requestCache = receiver as m3.t_2
                val request = capture as e1.D_2
                val typefaceResult = p1 as e1.G_2
                synchronized(requestCache.a as com.google.android.gms.measurement.internal.E_2) {
                    // Only results whose a() is true stay cached under the request. Otherwise any
                    // existing entry for the request is removed.
                    if (typefaceResult.a()) {
                        (requestCache.b as androidx.recyclerview.widget.O0_2).k(request, typefaceResult)
                    } else {
                        (requestCache.b as androidx.recyclerview.widget.O0_2).l(request)
                    }
                }
                return Unit
            }
            else -> return null
        }
    }
}
