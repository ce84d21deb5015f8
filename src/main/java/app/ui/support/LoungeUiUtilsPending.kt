package app.ui.support

import java.io.File
import E.I_2
import E0.V_2
import Eb.A0_2
import Eb.J0_2
import Eb.S_2
import Jd.B_2
import K.x_2
import R0.E0_2
import R0.r0_2
import app.functions.O_2
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Shader
import android.media.MediaPlayer
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.layout.N_2
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import com.facebook.internal.instrument.InstrumentData
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.video.model.VideoPlaybackAction
import de.fenrorel.lounge.video.model.VideoUiState
import compose.sheet.internal.V1_2
import app.catalog2.G_2
import app.catalog2.H_2
import java.io.IOException
import java.util.ArrayList
import java.util.logging.Logger
import article.ui.P_2
import article.ui.Q_2
import kj.C_2
import tortemex.com.google.protobuf.N2_2
import app.catalog.uimodel.z_2
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParserException
import app.reminder.ui.u0_2
import r0.n_2
import r0.q_2
import androidx.compose.ui.layout.ContentScale

// Top-level functions and values of LoungeUiUtils that no file names (no import, no Java facade
// call, none reached from the members that are called): library code and composables of other
// screens that the decompiler merged in (Compose layout and drawables, video playback, dynamite
// class loading, collection and okio checks, instrument reports). A member returns to LoungeUiUtils
// once a caller needs it under its name or joins it under another.

var cachedClassLoader: ClassLoader? = null

var dynamiteThread: Thread? = null

var cachedImageVector: E0.f_2? = null

// Sample article data; bits 0x10, 0x20 and 0x40 of the mask select the default values.
fun sampleArticleUiModel(
    defaultsMask: Int,
    id: String,
    brand: String,
    name: String,
    originalPrice: String,
    salePrice: String
): nb.e_2 {
    // A mask of 0x30 gives "75.00 €" and "50.00 €" and leaves isSelected true, since 0x40 is
    // clear.
    val recommendedPrice = if ((defaultsMask and 0x10) != 0) "75.00 \u20ac" else originalPrice
    val currentPrice = if ((defaultsMask and 0x20) != 0) "50.00 \u20ac" else salePrice
    val isSelected = (defaultsMask and 0x40) == 0
    val status = StockStatus.AVAILABLE
    val colorsRow = gj.h_2.b
    val description = "$brand\n$name\nRecommended Retail Price $recommendedPrice\nCurrent Price $currentPrice"
    val sizes = C4.d_2.m(arrayOf("30", "32"))
    val sizeDetails = C4.d_2.m(arrayOf(nb.d_2(50, "2", 45, null, null, null)))
    val images = C4.d_2.m(arrayOf(nb.a_2("1", null), nb.a_2("2", null), nb.a_2("3", null)))
    return nb.e_2(
        id, name, description, brand, null, colorsRow, recommendedPrice, null, currentPrice, isSelected, false,
        "12345", sizeDetails, status, 0, 0, false, false, images, sizes, null, false, null, false, null, null, null,
        516129040
    )
}

fun LoungeUiUtils_Util_clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    // fromIndex is inclusive and toIndex exclusive. Nothing is cleared when fromIndex >= toIndex.
    for (i in fromIndex until toIndex) {
        array[i] = null
    }
}

fun byteSwap(x: Int): Int {
    // 0x11223344 becomes 0x44332211. The top byte uses ushr so a negative input such as 0x80000000
    // yields 0x80 with no sign extension.
    return ((x and 0xff) shl 24) or
            (((0xffffff.inv() and x) ushr 24) or ((0xff0000 and x) ushr 8) or ((0xff00 and x) shl 8))
}

fun withGraphicsLayer(modifier: q_2, value: Float): q_2 {
    // Exactly 0 returns the modifier unchanged with no layer added. Every other value, negatives
    // included, adds one.
    if (value == 0.0f) {
        return modifier
    }
    return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, value, null, 524031)
}

fun startCancellableCoroutine(block: Ti.e_2, receiver: Any?, completion: Ki.d_2) {
    try {
        pj.a_2.h(m3.f_2.p(m3.f_2.j(block, receiver, completion)), Unit)
    } catch (e: Throwable) {
        completion.resumeWith(com.bumptech.glide.c_2.q(e))
        throw e
    }
}

@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    // The loader is cached only once found. A null result leaves the cache empty, so the next call
    // tries again and reuses the stored thread.
    if (cachedClassLoader == null) {
        var thread = dynamiteThread
        var loader: ClassLoader? = null
        if (thread == null) {
            val mainGroup = Looper.getMainLooper().thread.threadGroup
            if (mainGroup != null) {
                // Locks on a class object shared by the whole process. Other code that locks the
                // same way cannot create a second group or thread at the same time.
                synchronized(Void::class.java) {
                    try {
                        val groupCount = mainGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(groupCount)
                        mainGroup.enumerate(groups)

                        var dynamiteGroup: ThreadGroup? = null
                        for (index in 0 until groupCount) {
                            val candidate = groups[index]!!
                            // Reuses an existing "dynamiteLoader" group and "GmsDynamite" thread
                            // so the process keeps at most one of each under this lock.
                            if ("dynamiteLoader" == candidate.name) {
                                dynamiteGroup = candidate
                                break
                            }
                        }

                        if (dynamiteGroup == null) dynamiteGroup = ThreadGroup(mainGroup, "dynamiteLoader")

                        val threadCount = dynamiteGroup.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        dynamiteGroup.enumerate(threads)

                        for (index in 0 until threadCount) {
                            val candidate = threads[index]!!
                            if ("GmsDynamite" == candidate.name) {
                                thread = candidate
                                break
                            }
                        }

                        // No loader thread yet: start one without a context class loader.
                        if (thread == null) {
                            val created = DynamiteLoaderThread(dynamiteGroup, "GmsDynamite")
                            thread = created
                            // The context class loader is cleared before start, so a later read
                            // gets whatever the running thread sets.
                            created.contextClassLoader = null
                            created.start()
                        }
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    }
                }
            }
            dynamiteThread = thread
        }

        val lockThread = thread
        if (lockThread != null) {
            // Locks the thread itself while reading its context class loader.
            synchronized(lockThread) {
                try {
                    loader = dynamiteThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                }
            }
        }
        cachedClassLoader = loader
    }
    return cachedClassLoader
}

fun ArticleInfoColumn(
    uiModel: z_2,
    config: Q_2,
    onEnergyLabelClick: Ti.c_2,
    modifier: q_2,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-551091232)
    // Each parameter takes three bits starting at bit 1. A slot value of 4 marks it changed and 2
    // unchanged. The composer is asked only when the caller left the slot at 0.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(uiModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(config)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onEnergyLabelClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    }
    // Skips only when all four slots read unchanged and the force bit is clear: 0x493 masks bit 0
    // plus the low two bits of each three-bit slot, and 1170 (0x492) is "2" in every slot.
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.c(composerImpl, modifier)
        val constructor = Q0.j.b
        composerImpl.Y()
        // On the first composition a new layout node is created. Later passes reuse the existing
        // one and only update it.
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
        val setKeyHash = Q0.j.g
        // The key hash is written only when inserting or when it differs from the stored one.
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materialized)
        val brandName = uiModel.brandName
        val brandText = brandName ?: ""
        val typographyLocal = LuxTheme.LocalLuxTypography
        val typography = composerImpl.j(typographyLocal) as LuxTypography
        composerImpl.V(644176094)
        val brandStyle = O_2.a(typography.textSmall, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
        composerImpl.p(false)
        val companion = n_2.b
        V1_2.a(
            brandText, o0_2.c(companion, 1.0f), 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, brandStyle,
            composerImpl, 48, 3120, 55292
        )
        // The group is opened whether or not the subtitle is shown, so the slot table keeps the
        // same shape in both cases.
        composerImpl.V(-2085283545)
        if (config.b) {
            val subtitle = uiModel.c()
            // The subtitle is drawn only when config.b is set and the text is neither null nor
            // empty.
            if (subtitle != null && subtitle.length != 0) {
                val subtitleText = uiModel.c() ?: ""
                val subtitleStyle = (composerImpl.j(typographyLocal) as LuxTypography).textExtraSmall
                V1_2.a(
                    subtitleText,
                    o0_2.c(androidx.compose.foundation.layout.d_2.A(companion, 0.0f, 2f, 0.0f, 0.0f, 13), 1.0f),
                    0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle, composerImpl, 48, 3120, 55292
                )
            }
        }
        composerImpl.p(false)
        val originalPrice = uiModel.originalPrice ?: ""
        val salePrice = uiModel.salePrice
        u0_2.a(originalPrice, salePrice ?: "", uiModel.l(), null, null, composerImpl, 0, 24)
        // Passes uiModel's slot as is and moves onEnergyLabelClick from slot 2 (bits 7-9) down by
        // 3 to slot 1 (0x70).
        EnergyLabelRow(uiModel, onEnergyLabelClick, composerImpl, (dirty and 0xe) or ((dirty shr 3) and 0x70))
        val plusBenefit = uiModel.p()
        composerImpl.V(-2085258033)
        if (plusBenefit != null) {
            val benefitModifier = androidx.compose.foundation.layout.d_2.A(companion, J0_2.c, 0.0f, 0.0f, 0.0f, 14)
            ch.a_2.d(plusBenefit.b, benefitModifier, false, null, null, null, composerImpl, 0, 60)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Stores a restart block holding the same arguments, so this scope can recompose alone.
        scope.d = B_2(uiModel, config, onEnergyLabelClick, modifier, changed, 13)
    }
}

fun DialogTitleBar(onDismiss: Ti.a_2, title: String, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-855102927)
    // Flags are always filled from the composer, whatever the caller passed in changed.
    val dirty = changed or (if (composerImpl.h(onDismiss)) 4 else 2) or (if (composerImpl.f(title)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val companion = n_2.b
        val boxModifier = o0_2.b(o0_2.c(companion, 1.0f), 48f, 1)
        val measurePolicy = o_2.d(r0.c_2.a, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.c(composerImpl, boxModifier)
        val constructor = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materialized)
        val boxScope = s_2.a
        io.reactivex.exceptions.a_2.b(
            G4.l_2.O(2131231085, 0, composerImpl), I0.d_2.N(composerImpl, 2131951654),
            androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.d_2.w(boxScope.a(companion, r0.c_2.d), J0_2.b),
                false, null, null, onDismiss, 15
            ),
            null, null, 0.0f, null, composerImpl, 0, 120
        )
        val titleStyle = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).titleSmall
        val textColor = (composerImpl.j(Fb.k.a) as Fb.e_2).y
        val titleModifier = boxScope.a(companion, r0.c_2.e)
        composerImpl.V(1849434622)
        // The semantics block has no keys and is created once per composition slot.
        var semantics = composerImpl.K()
        if (semantics === androidx.compose.runtime.l_2.a) {
            semantics = G_2(7)
            composerImpl.f0(semantics)
        }
        val semanticsBlock = semantics as Ti.c_2
        composerImpl.p(false)
        V1_2.a(
            title, Y0.m_2.b(titleModifier, false, semanticsBlock), textColor, 0L, e1.t_2.h, 0L, null, null, 0L, 0,
            false, 0, 0, titleStyle, composerImpl, ((dirty shr 3) and 0xe) or 0x30000, 0, 65496
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = D.d_2(onDismiss, title, changed, 28)
    }
}

fun ThemedHeaderContent(header: C9.h_2, text: String, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(899400068)
    if ((((if (composerImpl.f(header)) 4 else 2) or changed or (if (composerImpl.f(text)) 32 else 16)) and 0x13) == 18 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
    } else {
        Fb.j.a(false, o0.h_2.d(-1211179289, Zc.a_2(header, text, 0), composerImpl), composerImpl, 48)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Vc.b_2(header, text, changed, 1)
    }
}

fun ThemedTextContent(text: String, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(733917551)
    if ((((if (composerImpl.f(text)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        Fb.j.a(false, o0.h_2.d(283998956, A0_2(text, 5), composerImpl), composerImpl, 48)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = S_2(text, changed, 1)
    }
}

fun OrderFilterHeader(uiModel: Le.s_2, onFilterClick: Ti.a_2, modifier: q_2, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(186248180)
    val dirty = changed or (if (composerImpl.f(uiModel)) 4 else 2) or (if (composerImpl.h(onFilterClick)) 32 else 16) or
            (if (composerImpl.f(modifier)) 256 else 128)
    // Skips when all three slots read unchanged (146 = 0x92) and the force bit is clear.
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val columnModifier = o0_2.c(modifier, 1.0f)
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.c(composerImpl, columnModifier)
        val constructor = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materialized)
        val companion = n_2.b
        val largeSpacing = J0_2.f
        val spacing = J0_2.d
        val titlePadding = androidx.compose.foundation.layout.d_2.y(
            androidx.compose.foundation.layout.d_2.A(companion, 0.0f, largeSpacing, 0.0f, spacing, 5), spacing, 0.0f, 2
        )
        composerImpl.V(1849434622)
        var semantics = composerImpl.K()
        if (semantics === androidx.compose.runtime.l_2.a) {
            semantics = Jg.d_2(20)
            composerImpl.f0(semantics)
        }
        val semanticsBlock = semantics as Ti.c_2
        composerImpl.p(false)
        val titleModifier = Y0.m_2.b(titlePadding, false, semanticsBlock)
        val title = I0.d_2.N(composerImpl, 2131952498)
        val typographyLocal = LuxTheme.LocalLuxTypography
        val titleStyle = (composerImpl.j(typographyLocal) as LuxTypography).titleMedium
        val colorsLocal = Fb.k.a
        V1_2.a(
            title, titleModifier, (composerImpl.j(colorsLocal) as Fb.e_2).y, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, titleStyle, composerImpl, 0, 0, 65528
        )
        G4.l_2.g(
            uiModel, onFilterClick,
            androidx.compose.foundation.layout.d_2.A(companion, spacing, 0.0f, spacing, spacing, 2), composerImpl,
            dirty and 0x7e
        )
        val yearPadding = androidx.compose.foundation.layout.d_2.y(
            androidx.compose.foundation.layout.d_2.A(companion, 0.0f, spacing, 0.0f, J0_2.b, 5), spacing, 0.0f, 2
        )
        val centerHorizontally = r0.c_2.n
        val yearModifier = yearPadding.d(HorizontalAlignElement(centerHorizontally))
        val filteredYear = uiModel.d?.filteredYear
        // A null filter or null year formats as an empty argument.
        val yearText = I0.d_2.M(2131952491, arrayOf<Any>(filteredYear ?: ""), composerImpl)
        val typography = composerImpl.j(typographyLocal) as LuxTypography
        composerImpl.V(-1010137206)
        val yearStyle = O_2.a(typography.textMedium, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
        composerImpl.p(false)
        V1_2.a(
            yearText, yearModifier, (composerImpl.j(colorsLocal) as Fb.e_2).y, 0L, null, 0L, null, l1.j(3), 0L, 0,
            false, 0, 0, yearStyle, composerImpl, 0, 0, 65016
        )
        val hintModifier = androidx.compose.foundation.layout.d_2.y(companion, spacing, 0.0f, 2)
            .d(HorizontalAlignElement(centerHorizontally))
        val hint = I0.d_2.N(composerImpl, 2131952490)
        val hintStyle = (composerImpl.j(typographyLocal) as LuxTypography).textSmall
        V1_2.a(
            hint, hintModifier, (composerImpl.j(colorsLocal) as Fb.e_2).y, 0L, null, 0L, null, l1.j(3), 0L, 0, false,
            0, 0, hintStyle, composerImpl, 0, 0, 65016
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = I_2(uiModel, onFilterClick, modifier, changed, 8)
    }
}

fun EnergyLabelRow(uiModel: z_2, onEnergyLabelClick: Ti.c_2, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-44656380)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(uiModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onEnergyLabelClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        if (uiModel.energyEfficiencyClass == null) {
            // With no efficiency class nothing is drawn, but the restart block is still registered
            // so a later model can recompose this scope.
            val earlyScope = composerImpl.r()
            if (earlyScope != null) {
                earlyScope.d = P_2(uiModel, onEnergyLabelClick, changed, 0)
                return
            }
            return
        }
        val energyLabelInfo = uiModel.energyLabelInfo
        // Label info of null draws nothing, while the restart block below is still set.
        if (energyLabelInfo != null) {
            val companion = n_2.b
            composerImpl.V(-1633490746)
            // The click lambda is rebuilt when the callback slot reads 32 (changed) or the label
            // info differs.
            val invalid = ((dirty and 0x70) == 32) or composerImpl.f(energyLabelInfo)
            var clickAction = composerImpl.K()
            if (invalid || clickAction === androidx.compose.runtime.l_2.a) {
                clickAction = Vc.g_2(onEnergyLabelClick, 18, energyLabelInfo)
                composerImpl.f0(clickAction)
            }
            val onClick = clickAction as Ti.a_2
            composerImpl.p(false)
            val rowModifier = androidx.compose.foundation.a_2.d(companion, false, null, null, onClick, 15)
            val measurePolicy = androidx.compose.foundation.layout.k0_2.a(
                androidx.compose.foundation.layout.k.a, r0.c_2.j, composerImpl, 0
            )
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = r0.a_2.c(composerImpl, rowModifier)
            val constructor = Q0.j.b
            composerImpl.Y()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
            androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
            val setKeyHash = Q0.j.g
            if (composerImpl.S || composerImpl.K() != keyHash) {
                N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materialized)
            val efficiencyClass = energyLabelInfo.c
            val iconRes: Number? = if (efficiencyClass != null) {
                androidx.datastore.preferences.protobuf.x0_2.t(efficiencyClass)
            } else {
                null
            }
            // Throws IllegalArgumentException when the label info has no class or no icon is found
            // for it.
            requireNotNull(iconRes)
            val painter = G4.l_2.O(iconRes.toInt(), 0, composerImpl)
            val labelImage = energyLabelInfo.b
            val description = labelImage?.a
            val iconModifier = androidx.compose.foundation.layout.d_2.A(companion, J0_2.c, 0.0f, 0.0f, 0.0f, 14)
            val iconSize = 32f
            io.reactivex.exceptions.a_2.b(
                painter, description, o0_2.m(o0_2.d(iconModifier, iconSize), iconSize), null, null, 0.0f, null,
                composerImpl, 0, 120
            )
            val label = I0.d_2.N(composerImpl, 2131952087)
            val labelStyle = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).textExtraSmall
            val textDecoration = l1.k.c
            val centerVertically = r0.c_2.k
            V1_2.a(
                label,
                androidx.compose.foundation.layout.d_2.A(
                    VerticalAlignElement(centerVertically), J0_2.a, 0.0f, 0.0f, 0.0f, 14
                ),
                0L, 0L, null, 0L, textDecoration, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 100663296, 0,
                65276
            )
            composerImpl.p(true)
        }
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = P_2(uiModel, onEnergyLabelClick, changed, 1)
    }
}

fun LazyGrid(
    modifier: q_2,
    state: x_2,
    slots: K.c_2,
    contentPadding: g0_2,
    flingBehavior: E.o_2,
    userScrollEnabled: Boolean,
    overscrollEffect: C.t_2,
    verticalArrangement: androidx.compose.foundation.layout.j,
    horizontalArrangement: androidx.compose.foundation.layout.g_2,
    content: Ti.c_2,
    composer: m_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(708740370)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed picks which of the two composer checks is used for slots. Either
        // way the slot records 4 for changed and 128 >> 6 = 2 for unchanged.
        dirty = dirty or
                (if (if ((changed and 0x200) == 0) composerImpl.f(slots) else composerImpl.h(slots)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // Slots 4 and 5 carry fixed booleans rather than parameters. After the first pass they
        // always compare as unchanged.
        dirty = dirty or (if (composerImpl.g(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(flingBehavior)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.f(overscrollEffect)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(verticalArrangement)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composerImpl.f(horizontalArrangement)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(content)) 32 else 16)
    }
    // Skips only when all ten slots of changed and both slots of changed1 read as unchanged.
    // 0x12492493 selects the low two bits of every three-bit slot plus the force bit, and
    // 306783378 (0x12492492) is "unchanged" in all of them.
    if (composerImpl.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composerImpl.S()
        val empty = androidx.compose.runtime.l_2.a
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
        }
        composerImpl.q()
        val stateDirty = dirty shr 3
        val stateBits = stateDirty and 0xe
        val providerDirty = stateBits or (dirty1 and 0x70)
        val latestContent = androidx.compose.runtime.b_2.w(content, composerImpl)
        // The state key is compared again only when the flags leave it open. A slot value of
        // exactly 4 forces a rebuild without any comparison.
        val providerInvalid = ((providerDirty and 0xe) xor 6) > 4 && composerImpl.f(state) || (providerDirty and 6) == 4
        var itemProvider = composerImpl.K()
        if (providerInvalid || itemProvider === empty) {
            val stateClass = U0_2::class.java
            val structuralPolicy = androidx.compose.runtime.S_2.d
            val latestContentState = androidx.compose.runtime.b_2.o(Ab.g_2(latestContent, 9), structuralPolicy)
            val intervalContentState = androidx.compose.runtime.b_2.o(A.n_2(latestContentState, 15, state), structuralPolicy)
            itemProvider = J.k(0, 1, stateClass, intervalContentState, "value", "getValue()Ljava/lang/Object;")
            composerImpl.f0(itemProvider)
        }
        val providerFunction = itemProvider as aj.g_2
        val semanticsDirty = stateBits or ((dirty shr 9) and 0x70)
        val semanticsInvalid =
            (((semanticsDirty and 0xe) xor 6) > 4 && composerImpl.f(state) || (semanticsDirty and 6) == 4) or
                    (((semanticsDirty and 0x70) xor 0x30) > 32 && composerImpl.g(false) || (semanticsDirty and 0x30) == 32)
        var semanticState = composerImpl.K()
        if (semanticsInvalid || semanticState === empty) {
            semanticState = K.z_2(state)
            composerImpl.f0(semanticState)
        }
        val semanticStateImpl = semanticState as K.z_2
        var scopeHolder = composerImpl.K()
        if (scopeHolder === empty) {
            scopeHolder = androidx.compose.runtime.b_2.l(composerImpl)
            composerImpl.f0(scopeHolder)
        }
        val coroutineScope = scopeHolder as C_2
        val graphicsContext = composerImpl.j(r0_2.g) as y0.x_2
        val prefetchScheduler: androidx.compose.foundation.lazy.layout.Q_2? =
            if (!(composerImpl.j(r0_2.v) as Boolean)) androidx.compose.foundation.lazy.layout.r0_2.a else null
        // Packs the flags into the slot layout that the measure-policy checks below read: dirty
        // slots 1 to 5 stay in place, horizontalArrangement moves from dirty1 bits 1-3 up by 18 to
        // bits 19-21 (0x380000), and verticalArrangement moves from dirty bits 28-30 down by 6 to
        // bits 22-24 (0x1c00000).
        val measureDirty = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
        val stateInvalid = ((measureDirty and 0x70) xor 0x30) > 32 && composerImpl.f(state) || (measureDirty and 0x30) == 32
        val measureInvalid =
            (((measureDirty and 0x380) xor 0x180) > 256 && composerImpl.f(slots) || (measureDirty and 0x180) == 256) or
                    stateInvalid or
                    (((measureDirty and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(contentPadding) ||
                            (measureDirty and 0xc00) == 2048) or
                    (((0xe000 and measureDirty) xor 0x6000) > 16384 && composerImpl.g(false) ||
                            (measureDirty and 0x6000) == 16384) or
                    (((0x70000 and measureDirty) xor 0x30000) > 131072 && composerImpl.g(true) ||
                            (measureDirty and 0x30000) == 131072) or
                    (((measureDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(horizontalArrangement) ||
                            (measureDirty and 0x180000) == 1048576)
        // The measure policy is rebuilt when any key changes: slots, state, contentPadding, the
        // two fixed booleans, either arrangement or the graphics context. Otherwise the cached
        // instance is reused.
        val policyInvalid =
            (((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(verticalArrangement) ||
                    (measureDirty and 0xc00000) == 8388608) or measureInvalid or composerImpl.f(graphicsContext)
        val cachedPolicy = composerImpl.K()
        val measurePolicy: Any?
        if (!policyInvalid && cachedPolicy !== empty) {
            measurePolicy = cachedPolicy
        } else {
            measurePolicy = K.m_2(
                state, contentPadding, providerFunction, slots, verticalArrangement, horizontalArrangement,
                coroutineScope, graphicsContext, prefetchScheduler
            )
            composerImpl.f0(measurePolicy)
        }
        val lazyMeasurePolicy = measurePolicy as N_2
        val orientation = Orientation.Vertical
        val scrollModifier: q_2
        // Each branch opens a group with its own key, so the slot table keeps a different shape
        // when scrolling is switched on or off.
        if (userScrollEnabled) {
            composerImpl.V(27343139)
            val scrollInvalid = (stateBits xor 6) > 4 && composerImpl.f(state) || (stateDirty and 6) == 4
            var scrollState = composerImpl.K()
            if (scrollInvalid || scrollState === empty) {
                scrollState = K.d_2(state)
                composerImpl.f0(scrollState)
            }
            scrollModifier = androidx.compose.foundation.lazy.layout.l_2.n(scrollState as K.d_2, state.n, orientation)
            composerImpl.p(false)
        } else {
            composerImpl.V(27639344)
            composerImpl.p(false)
            scrollModifier = n_2.b
        }
        androidx.compose.foundation.lazy.layout.l_2.a(
            providerFunction,
            androidx.compose.foundation.a_2.i(
                androidx.compose.foundation.lazy.layout.l_2.o(
                    modifier.d(state.k_2).d(state.l), providerFunction, semanticStateImpl, orientation,
                    userScrollEnabled
                ).d(scrollModifier).d(state.m.k),
                state, orientation, userScrollEnabled, flingBehavior, state.f, false, overscrollEffect, null
            ),
            state.o, lazyMeasurePolicy, composerImpl, 0
        )
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = K.e_2(
            modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
            verticalArrangement, horizontalArrangement, content, changed, changed1
        )
    }
}

fun ArticleCard(
    uiModel: z_2,
    onClick: Ti.a_2,
    modifier: q_2,
    onEnergyLabelClick: Ti.c_2,
    config: Q_2,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-2114360805)
    val dirtyBase = changed or (if (composerImpl.f(uiModel)) 4 else 2) or (if (composerImpl.h(onClick)) 32 else 16)
    // Marks the modifier slot (0x180) as fixed. On a fresh pass the modifier is replaced by the
    // companion below.
    val dirtyWithModifier = dirtyBase or 0x180
    val energyDefault = defaults and 8
    val dirtyFlags: Int
    var energyLabelClick: Ti.c_2
    if (energyDefault != 0) {
        // With default bit 8 set, both the modifier and the energy-click slots (0xd80) are fixed,
        // because the default no-op click is remembered once.
        dirtyFlags = dirtyBase or 0xd80
        energyLabelClick = onEnergyLabelClick
    } else {
        energyLabelClick = onEnergyLabelClick
        dirtyFlags = dirtyWithModifier or (if (composerImpl.h(onEnergyLabelClick)) 2048 else 1024)
    }
    val dirty = dirtyFlags or (if (composerImpl.f(config)) 16384 else 8192)
    val resolvedModifier: q_2
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
        resolvedModifier = modifier
    } else {
        composerImpl.S()
        val empty = androidx.compose.runtime.l_2.a
        val companion = n_2.b
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            resolvedModifier = modifier
        } else {
            // The default click handler is remembered with no keys, so every recomposition reuses
            // the same instance.
            if (energyDefault != 0) {
                composerImpl.V(1849434622)
                var noOpClick = composerImpl.K()
                if (noOpClick === empty) {
                    noOpClick = G_2(22)
                    composerImpl.f0(noOpClick)
                }
                energyLabelClick = noOpClick as Ti.c_2
                composerImpl.p(false)
            }
            resolvedModifier = companion
        }
        composerImpl.q()
        val cardModifier = androidx.compose.foundation.a_2.d(
            o0_2.m(resolvedModifier, m1.h_2.b(config.a)), false, null, null, onClick, 15
        )
        composerImpl.V(5004770)
        val modelBits = dirty and 0xe
        // The semantics block is rebuilt only when the uiModel slot reads exactly 4 (changed).
        val semanticsInvalid = modelBits == 4
        var semantics = composerImpl.K()
        if (semanticsInvalid || semantics === empty) {
            semantics = H_2(10, uiModel)
            composerImpl.f0(semantics)
        }
        val semanticsBlock = semantics as Ti.c_2
        composerImpl.p(false)
        val columnModifier = Y0.m_2.b(cardModifier, false, semanticsBlock)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.c(composerImpl, columnModifier)
        val constructor = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = Q0.j.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = Q0.j.e
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = Q0.j.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
        val imageSize = config.a
        var imageModifier = o0_2.k(companion, m1.h_2.b(imageSize), m1.h_2.a(imageSize))
        val image = uiModel.m()
        // Image semantics are added only when the image has a non-null b.
        if ((image?.b) != null) {
            val withSemantics = Y0.m_2.b(imageModifier, true, G_2(23))
            if (withSemantics != null) {
                imageModifier = withSemantics
            }
        }
        val boxPolicy = o_2.d(r0.c_2.a, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocalMap = composerImpl.l()
        val boxMaterialized = r0.a_2.c(composerImpl, imageModifier)
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, boxLocalMap)
        if (composerImpl.S || composerImpl.K() != boxKeyHash) {
            N2_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, boxMaterialized)
        val boxImage = uiModel.m()
        composerImpl.V(1632300687)
        if (boxImage != null) {
            val fillMaxSize = o0_2.c
            val placeholder = Cb.b_2.b(composerImpl, 1)
            ka.c_2.a(boxImage.a, boxImage.b, fillMaxSize, placeholder, false, null, composerImpl, 384, 48)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        val rectangleShape = y0.I_2.a
        ArticleInfoColumn(
            uiModel, config, energyLabelClick,
            androidx.compose.foundation.layout.d_2.w(androidx.compose.foundation.a_2.b(companion, config.c, rectangleShape), 12f),
            composerImpl, ((dirty shr 9) and 0x70) or modelBits or ((dirty shr 3) and 0x380)
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = D.i_2(uiModel, onClick, resolvedModifier, energyLabelClick, config, changed, defaults)
    }
}

fun VideoPlayer(
    url: String,
    contentDescription: String?,
    videoPlaybackActions: mj.k,
    clickHandler: Ah.b_2,
    listener: Xe.h_2,
    modifier: q_2,
    volume: Float,
    thumbnailUrl: String?,
    overlay: Ti.f_2,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(121694636)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(videoPlaybackActions)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(clickHandler)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(listener)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.c(volume)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(false)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.f(thumbnailUrl)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.h(overlay)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.V(1849434622)
        var stateHolder = composerImpl.K()
        val empty = androidx.compose.runtime.l_2.a
        if (stateHolder === empty) {
            // The UI state starts as INITIAL and the player holder as null, so the first frame
            // shows the loading branch.
            stateHolder = androidx.compose.runtime.b_2.t(VideoUiState.INITIAL)
            composerImpl.f0(stateHolder)
        }
        val uiState = stateHolder as W_2
        var playerHolder = w2.a_2.h(composerImpl, false, 1849434622)
        if (playerHolder === empty) {
            playerHolder = androidx.compose.runtime.b_2.t(null)
            composerImpl.f0(playerHolder)
        }
        val playerState = playerHolder as W_2
        composerImpl.p(false)
        composerImpl.V(-1746271574)
        // The listener slot reads 16384 when the listener changed. Several remembered blocks below
        // use it as a key.
        val listenerBits = 0xe000 and dirty
        val disposeInvalid = listenerBits == 16384
        var disposeEffect = composerImpl.K()
        if (disposeInvalid || disposeEffect === empty) {
            disposeEffect = Ah.b_2(playerState, listener, uiState)
            composerImpl.f0(disposeEffect)
        }
        val onDispose = disposeEffect as Ti.c_2
        composerImpl.p(false)
        // Keyed on Unit, so the effect is registered once per entry into composition, not on every
        // recomposition.
        G5.a_2.c(Unit, null, onDispose, composerImpl, 6)
        composerImpl.V(-1224400529)
        // The playback-action effect is rebuilt when the actions object or the listener changes.
        // It is relaunched through the keyed call below whenever videoPlaybackActions differs.
        val actionsInvalid = composerImpl.h(videoPlaybackActions) or (listenerBits == 16384)
        var actionsEffect = composerImpl.K()
        if (actionsInvalid || actionsEffect === empty) {
            actionsEffect = Ah.j(videoPlaybackActions, listener, playerState, uiState, null)
            composerImpl.f0(actionsEffect)
        }
        val onAction = actionsEffect as Ti.e_2
        composerImpl.p(false)
        androidx.compose.runtime.b_2.f(onAction, composerImpl, videoPlaybackActions)
        val measurePolicy = o_2.d(r0.c_2.a, false)
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = r0.a_2.c(composerImpl, modifier)
        val constructor = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, localMap)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materialized)
        val inspectionMode = composerImpl.j(E0_2.a) as Boolean
        val fillMaxWidth = o0_2.c(n_2.b, 1.0f)
        composerImpl.V(-1633490746)
        val clickInvalid = (dirty and 0x1c00) == 2048
        var clickAction = composerImpl.K()
        if (clickInvalid || clickAction === empty) {
            clickAction = A.n_2(clickHandler, 3, uiState)
            composerImpl.f0(clickAction)
        }
        val onClick = clickAction as Ti.a_2
        composerImpl.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.d(fillMaxWidth, false, null, null, onClick, 15)
        composerImpl.V(-1224400529)
        // The view factory is rebuilt when the fixed-false slot reads changed, when inspection
        // mode flips, or when the listener slot reads 16384 (changed).
        val factoryInvalid = ((0x1c00000 and dirty) == 8388608) or
                (composerImpl.g(inspectionMode) or (listenerBits == 16384))
        var factory = composerImpl.K()
        if (factoryInvalid || factory === empty) {
            factory = Ah.f_2(inspectionMode, listener, uiState, playerState)
            composerImpl.f0(factory)
        }
        val viewFactory = factory as Ti.c_2
        var release = w2.a_2.h(composerImpl, false, 5004770)
        if (release === empty) {
            release = Ah.g_2(playerState, 0)
            composerImpl.f0(release)
        }
        val onRelease = release as Ti.c_2
        composerImpl.p(false)
        composerImpl.V(-1224400529)
        val descriptionBits = dirty and 0x70
        // The update block captures url, volume, contentDescription and listener. It is rebuilt
        // when any of their slots reads changed, and the clickHandler slot is not among its keys.
        val updateInvalid = ((dirty and 0xe) == 4) or ((0x380000 and dirty) == 1048576) or
                (descriptionBits == 32) or (listenerBits == 16384)
        var update = composerImpl.K()
        if (updateInvalid || update === empty) {
            val updateBlock = Ah.h_2(volume, url, contentDescription, listener, playerState, uiState)
            composerImpl.f0(updateBlock)
            update = updateBlock
        }
        val onUpdate = update as Ti.c_2
        composerImpl.p(false)
        androidx.compose.ui.viewinterop.a_2.a(viewFactory, clickableModifier, onRelease, onUpdate, composerImpl, 3072)
        // The thumbnail and progress indicator show only while loading or before the first load.
        // An error shows a retry that is remembered with no keys. READY and PLAYING add nothing
        // over the player view.
        when (uiState.value as VideoUiState) {
            VideoUiState.LOADING, VideoUiState.INITIAL -> {
                composerImpl.V(426418649)
                composerImpl.V(845040398)
                if (thumbnailUrl != null) {
                    T2.k.a(
                        thumbnailUrl, contentDescription, o0_2.c, null, null, ContentScale.Fit, null, composerImpl,
                        descriptionBits or 0x180180, 184
                    )
                }
                composerImpl.p(false)
                // The indicator is drawn over the thumbnail and fills the box.
                a.a_2.r(6, 0, composerImpl, o0_2.c)
                composerImpl.p(false)
            }
            VideoUiState.ERROR -> {
                composerImpl.V(845054409)
                val errorText = I0.d_2.N(composerImpl, 2131952080)
                composerImpl.V(5004770)
                var retry = composerImpl.K()
                if (retry === empty) {
                    retry = Ab.g_2(uiState, 1)
                    composerImpl.f0(retry)
                }
                val onRetry = retry as Ti.a_2
                composerImpl.p(false)
                Z6.b_2.o(errorText, onRetry, modifier.d(o0_2.c), null, null, false, composerImpl, 196656, 24)
                composerImpl.p(false)
            }
            VideoUiState.READY, VideoUiState.PLAYING -> {
                composerImpl.V(845063439)
                composerImpl.p(false)
            }
            else -> {
                // Reached only for a state value that none of the branches above names. The group
                // is closed before throwing.
                composerImpl.V(845038153)
                composerImpl.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        composerImpl.V(845064405)
        // Moves the overlay slot (bits 28-30) down by 24 into slot 1 (0x70) of the overlay call,
        // so it can skip when this composable's overlay is unchanged.
        overlay.c(Ah.m_2(uiState.value as VideoUiState), composerImpl, (dirty shr 24) and 0x70)
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ah.i_2(
            url, contentDescription, videoPlaybackActions, clickHandler, listener, modifier, volume, thumbnailUrl,
            overlay, changed
        )
    }
}

fun getMediaPlayer(playerState: W_2): MediaPlayer? {
    // Null when no player has been stored yet.
    val holder = playerState.value as Ah.a_2?
    if (holder != null) {
        return holder.a
    }
    return null
}

fun logTask(logger: Logger, task: Tj.a_2, queue: Tj.b_2, message: String) {
    // The message is left-aligned in 22 characters, and longer ones are not cut. The string is
    // built even when FINE is disabled.
    logger.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
}

fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    // A size mismatch is false at once. Elements are compared with equals, with nulls allowed. The
    // caller must keep offset + length within the array.
    if (length == other.size) {
        for (index in 0 until length) {
            if (array[offset + index] != other[index]) {
                return false
            }
        }
        return true
    }
    return false
}

fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Hi.h_2): String {
    // The capacity is a guess of three chars per element plus brackets, 14 for four elements. The
    // builder grows past it as needed.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // Printing the collection inside itself would recurse, so a placeholder is written
        // instead.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    // A byteCount of 0 gives true. Indexes outside either array throw.
    for (index in 0 until byteCount) {
        if (a[index + aOffset] != b[index + bOffset]) {
            return false
        }
    }
    return true
}

fun createThrowableReport(throwable: Throwable, type: InstrumentData.Type): Q4.d_2 {
    val report = Q4.d_2()
    report.b = type
    val context = z4.p_2.a()
    val packageName = context.packageName
    val versionName: String? = try {
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) packageInfo.versionName else null
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    report.d = versionName
    // The reason uses only the direct cause when there is one, not the deepest cause.
    report.e = if (throwable.cause == null) throwable.toString() else throwable.cause.toString()
    // Stack frames of the throwable and all of its causes.
    val callstack = JSONArray()
    var previous: Throwable? = null
    var current: Throwable? = throwable
    // Walks the cause chain and stops when a throwable is its own cause.
    while (current != null && current !== previous) {
        for (element in current.stackTrace) {
            callstack.put(element.toString())
        }
        previous = current
        current = current.cause
    }
    report.f = callstack.toString()
    val timestamp = System.currentTimeMillis() / 1000
    report.g = timestamp
    report.a = StringBuffer().append(type.logPrefix).append(timestamp.toString()).append(".json").toString()
    return report
}

fun LoungeUiUtils_Util_checkNotNullElements(size: Int, array: Array<Any?>) {
    for (i in 0 until size) {
        // Reports the first null in [0, size) by its index.
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun LoungeUiUtils_Util_checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
    // OR-ing offset and count catches either one being negative in one test through the sign bit.
    // Writing arrayLength - offset < count avoids the overflow offset + count could hit. Size 10,
    // offset 4, count 7 throws because 6 < 7.
    if ((offset or count) < 0 || offset > arrayLength || arrayLength - offset < count) {
        throw ArrayIndexOutOfBoundsException("size=$arrayLength offset=$offset byteCount=$count")
    }
}

fun Long_formatDuration(nanos: Long): String {
    var sign = ""
    var value: Long

    when {
        // Each branch rounds half away from zero: -1500 ns gives (-1500 - 500) / 1000 = -2, shown
        // as " -2 µs". The thresholds sit at 999.5 units, so 999_499 ns shows "999 µs" and 999_500
        // ns shows "  1 ms".
        nanos <= -999500000L -> {
            value = (nanos - 500000000) / 1000000000
            sign = " s "
        }
        nanos <= -999500L -> {
            value = (nanos - 500000) / 1000000
            sign = " ms"
        }
        nanos <= 0L -> {
            value = (nanos - 500) / 1000
            sign = " \u00b5s"
        }
        nanos < 999500L -> {
            value = (nanos + 500) / 1000
            sign = " \u00b5s"
        }
        nanos < 999500000L -> {
            value = (nanos + 500000) / 1000000
            sign = " ms"
        }
        else -> {
            // 1_500_000_000 ns gives (1.5e9 + 0.5e9) / 1e9 = 2, which pads to "  2 s ". The
            // trailing space in " s " keeps all three units the same width.
            value = (nanos + 500000000) / 1000000000
            sign = " s "
        }
    }
    val unit = sign

    // Format the number without a fractional component, and with an optional negative sign.
    var result = value.toString() + unit

    // Add the padding.
    result = String.format("%6s", result)

    return result
}

fun generationalId(spec: m3.p_2): m3.j {
    return m3.j(spec.a, spec.t)
}

fun currentThemeVariant(composer: m_2): Eb.b_2 {
    val composerImpl = composer as r_2
    // Reads the value inside its own group. Each call must stay paired with the closing call
    // below.
    composerImpl.V(1953299378)
    val value = (composerImpl.j(Fb.k.a) as Fb.e_2).l0.value as Eb.b_2
    composerImpl.p(false)
    return value
}

@Throws(IOException::class, XmlPullParserException::class)
fun parseVectorDrawable(
    theme: Resources.Theme?,
    res: Resources,
    parser: XmlResourceParser,
    config: Int
): W0.a_2 {
    val baseAttrs = Xml.asAttributeSet(parser)
    val mutatedFrom = F0.a_2(parser)
    val arr = H1.b_2.g(res, theme, baseAttrs, F0.b_2.a)
    // Reading a theme-dependent attribute can add configuration dependencies, so the flags are
    // merged after each read. They are combined with config on return.
    mutatedFrom.addChangingConfigurations(arr.changingConfigurations)
    val autoMirror = if (H1.b_2.d(parser, "autoMirrored")) {
        arr.getBoolean(5, false)
    } else false
    mutatedFrom.addChangingConfigurations(arr.changingConfigurations)
    val viewportWidth = mutatedFrom.getFloatAttribute(arr, "viewportWidth", 7, 0.0f)
    val viewportHeight = mutatedFrom.getFloatAttribute(arr, "viewportHeight", 8, 0.0f)
    // A zero or negative viewport would break scaling of path coordinates, so parsing stops here
    // with the parser position in the message.
    if (viewportWidth <= 0.0f) throw XmlPullParserException(arr.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
    if (viewportHeight <= 0.0f) throw XmlPullParserException(arr.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")

    val width = arr.getDimension(3, 0.0f)
    mutatedFrom.addChangingConfigurations(arr.changingConfigurations)
    val height = arr.getDimension(2, 0.0f)
    mutatedFrom.addChangingConfigurations(arr.changingConfigurations)

    val tintColor = if (arr.hasValue(1)) {
        val tv = TypedValue()
        arr.getValue(1, tv)
        // TypedValue type 2 (TYPE_ATTRIBUTE) is a theme attribute that was not resolved, so no
        // tint is applied.
        if (tv.type == 2) y0.s_2.h else {
            val tintList = H1.b_2.b(arr, parser, theme)
            mutatedFrom.addChangingConfigurations(arr.changingConfigurations)
            if (tintList != null) y0.I_2.c(tintList.defaultColor) else y0.s_2.h
        }
    } else y0.s_2.h

    val tintMode = arr.getInt(6, -1)
    mutatedFrom.addChangingConfigurations(arr.changingConfigurations)
    // Maps tintMode values onto blend-mode codes. Unlisted values, including -1 when the attribute
    // is absent, fall back to 5, the same result as 5 itself.
    val blendMode = when (tintMode) {
        3 -> 3
        5 -> 5
        9 -> 9
        14 -> 13
        15 -> 14
        16 -> 12
        else -> 5
    }

    // Converts the pixel size to dp, so 48 px at density 2.0 gives 24. A missing width or height
    // stays 0.
    val pxWidthToDp = width / res.displayMetrics.density
    val pxHeightToDp = height / res.displayMetrics.density
    // The typed array must not be read after this recycle. Every attribute it supplies is taken
    // above.
    arr.recycle()

    val builder = E0.e_2(null, pxWidthToDp, pxHeightToDp, viewportWidth, viewportHeight, tintColor, blendMode, autoMirror, 1)
    // Number of clip-path groups opened inside the current group; they close together with it.
    var groupDepth = 0

    // Runs until END_DOCUMENT (1), or until an END_TAG (3) arrives at depth 0. These are the
    // XmlPullParser event codes, and START_TAG is 2.
    while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
        val xmlParser = mutatedFrom.xmlParser
        val eventType = xmlParser.eventType
        val nodes = builder.i
        if (eventType != 2) {
            if (eventType == 3 && "group" == xmlParser.name) {
                // A group's END_TAG also closes every clip-path group opened directly inside it.
                // Each popped node is appended as a child of the node now on top of the stack.
                val groupsToClose = groupDepth + 1
                for (index in 0 until groupsToClose) {
                    if (builder.k) {
                        // The message states the builder is single use. The check runs before
                        // every change to its node stack.
                        N0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                    }
                    val group = nodes.removeAt(nodes.size - 1) as E0.d_2
                    (N2_2.j(1, nodes) as E0.d_2).j
                        .add(E0.M_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                }
                groupDepth = 0
            }
        } else {
            val name = xmlParser.name
            if (name != null) {
                val emptyPath = Hi.z_2.a
                val pathParser = mutatedFrom.pathParser
                when (name) {
                    "group" -> {
                        val groupAttrs = H1.b_2.g(res, theme, baseAttrs, F0.b_2.b)
                        mutatedFrom.addChangingConfigurations(groupAttrs.changingConfigurations)
                        val rotation = mutatedFrom.getFloatAttribute(groupAttrs, "rotation", 5, 0.0f)
                        val pivotX = groupAttrs.getFloat(1, 0.0f)
                        mutatedFrom.addChangingConfigurations(groupAttrs.changingConfigurations)
                        val pivotY = groupAttrs.getFloat(2, 0.0f)
                        mutatedFrom.addChangingConfigurations(groupAttrs.changingConfigurations)
                        val scaleX = mutatedFrom.getFloatAttribute(groupAttrs, "scaleX", 3, 1.0f)
                        val scaleY = mutatedFrom.getFloatAttribute(groupAttrs, "scaleY", 4, 1.0f)
                        val translateX = mutatedFrom.getFloatAttribute(groupAttrs, "translateX", 6, 0.0f)
                        val translateY = mutatedFrom.getFloatAttribute(groupAttrs, "translateY", 7, 0.0f)
                        val groupName = groupAttrs.getString(0)
                        mutatedFrom.addChangingConfigurations(groupAttrs.changingConfigurations)
                        val resolvedName = groupName ?: ""
                        groupAttrs.recycle()
                        if (builder.k) {
                            N0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        nodes.add(
                            E0.d_2(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, emptyPath, 512)
                        )
                    }
                    "path" -> {
                        val pathAttrs = H1.b_2.g(res, theme, baseAttrs, F0.b_2.c)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        // A path without an android:pathData attribute is rejected even though a
                        // null string below would give an empty path.
                        if (xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData") == null) {
                            throw IllegalArgumentException("No path data available")
                        }
                        val pathName = pathAttrs.getString(0)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        val resolvedName = pathName ?: ""
                        val pathString = pathAttrs.getString(2)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        val pathData: List<*> = if (pathString == null) {
                            emptyPath
                        } else {
                            val parsedPath = ArrayList<Any?>()
                            pathParser.D(parsedPath, pathString)
                            parsedPath
                        }
                        val fillColor = H1.b_2.c(pathAttrs, xmlParser, theme, "fillColor", 1)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        val fillAlpha = mutatedFrom.getFloatAttribute(pathAttrs, "fillAlpha", 12, 1.0f)
                        val lineCapValue = if (!H1.b_2.d(xmlParser, "strokeLineCap")) -1 else pathAttrs.getInt(8, -1)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        // An absent strokeLineCap reads -1 and maps to 0. Only 1 and 2 keep their
                        // values.
                        val strokeCap = when (lineCapValue) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        }
                        val lineJoinValue = if (!H1.b_2.d(xmlParser, "strokeLineJoin")) -1 else pathAttrs.getInt(9, -1)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        // An absent strokeLineJoin reads -1 and maps to 0. Only 1 and 2 keep their
                        // values.
                        val strokeJoin = when (lineJoinValue) {
                            1 -> 1
                            2 -> 2
                            else -> 0
                        }
                        val miterLimit = mutatedFrom.getFloatAttribute(pathAttrs, "strokeMiterLimit", 10, 1.0f)
                        val strokeColor = H1.b_2.c(pathAttrs, xmlParser, theme, "strokeColor", 3)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        val strokeAlpha = mutatedFrom.getFloatAttribute(pathAttrs, "strokeAlpha", 11, 1.0f)
                        val strokeWidth = mutatedFrom.getFloatAttribute(pathAttrs, "strokeWidth", 4, 1.0f)
                        val trimPathEnd = mutatedFrom.getFloatAttribute(pathAttrs, "trimPathEnd", 6, 1.0f)
                        val trimPathOffset = mutatedFrom.getFloatAttribute(pathAttrs, "trimPathOffset", 7, 0.0f)
                        val trimPathStart = mutatedFrom.getFloatAttribute(pathAttrs, "trimPathStart", 5, 0.0f)
                        val fillTypeValue = if (!H1.b_2.d(xmlParser, "fillType")) 0 else pathAttrs.getInt(13, 0)
                        mutatedFrom.addChangingConfigurations(pathAttrs.changingConfigurations)
                        pathAttrs.recycle()
                        // A fully transparent color with no shader (b == 0) means no brush, so
                        // nothing is filled. A shader takes priority over a color.
                        val fillShader = fillColor.c as Shader?
                        val fillBrush: y0.o_2? = if (fillShader != null || fillColor.b != 0) {
                            if (fillShader != null) y0.p_2(fillShader) else y0.O_2(y0.I_2.c(fillColor.b))
                        } else {
                            null
                        }
                        val strokeShader = strokeColor.c as Shader?
                        val strokeBrush: y0.o_2? = if (strokeShader != null || strokeColor.b != 0) {
                            if (strokeShader != null) y0.p_2(strokeShader) else y0.O_2(y0.I_2.c(strokeColor.b))
                        } else {
                            null
                        }
                        // Any non-zero fillType collapses to 1.
                        val fillType = if (fillTypeValue == 0) 0 else 1
                        if (builder.k) {
                            N0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        (N2_2.j(1, nodes) as E0.d_2).j.add(
                            V_2(
                                resolvedName, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                strokeWidth, strokeCap, strokeJoin, miterLimit, trimPathStart, trimPathEnd,
                                trimPathOffset
                            )
                        )
                    }
                    "clip-path" -> {
                        val clipAttrs = H1.b_2.g(res, theme, baseAttrs, F0.b_2.d)
                        mutatedFrom.addChangingConfigurations(clipAttrs.changingConfigurations)
                        val clipName = clipAttrs.getString(0)
                        mutatedFrom.addChangingConfigurations(clipAttrs.changingConfigurations)
                        val resolvedName = clipName ?: ""
                        val clipPathString = clipAttrs.getString(1)
                        mutatedFrom.addChangingConfigurations(clipAttrs.changingConfigurations)
                        val clipPathData: List<*> = if (clipPathString == null) {
                            emptyPath
                        } else {
                            val parsedPath = ArrayList<Any?>()
                            pathParser.D(parsedPath, clipPathString)
                            parsedPath
                        }
                        clipAttrs.recycle()
                        if (builder.k) {
                            N0.a_2.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                        }
                        // A clip-path becomes a group with identity transform (scale 1, rotation,
                        // pivot and translation 0) that carries only the clip path. It stays open
                        // until the enclosing group ends.
                        nodes.add(E0.d_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData, 512))
                        groupDepth++
                    }
                }
            }
        }
        parser.next()
    }

    return W0.a_2(builder.b(), mutatedFrom.config or config)
}

// session 5: a function no file calls (the Facebook SDK ANR report builder).
fun createAnrReport(reason: String?, callstack: String?): Q4.d_2 {
    val report = Q4.d_2()
    report.b = InstrumentData.Type.AnrReport
    val context = z4.p_2.a()
    val packageName = context.packageName
    var versionName: String? = null
    try {
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            versionName = packageInfo.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // The version stays unknown.
    }
    report.d = versionName
    report.e = reason
    report.f = callstack
    // Timestamps are whole seconds.
    val timestamp = System.currentTimeMillis() / 1000
    report.g = timestamp
    // The name combines the prefix with seconds since the epoch, so two ANR reports in the same
    // second get the same file name.
    report.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    return report
}

// session 7: the instrument crash report reader (a social SDK's internals): no file calls it. Text unchanged.
fun LoungeUiUtils_Util_createReportFromFile(file: File): Q4.d_2 {
    val crashReport = Q4.d_2()
    crashReport.a = file.name
    // These prefixes must match the names the report factories write. "anr_log_" is produced by
    // createAnrReport.
    crashReport.b =
        when {
            (file.name.startsWith("crash_log_")) -> InstrumentData.Type.CrashReport
            (file.name.startsWith("shield_log_")) -> InstrumentData.Type.CrashShield
            (file.name.startsWith("thread_check_log_")) -> InstrumentData.Type.ThreadCheck
            (file.name.startsWith("analysis_log_")) -> InstrumentData.Type.Analysis
            (file.name.startsWith("anr_log_")) -> InstrumentData.Type.AnrReport
            else -> InstrumentData.Type.Unknown
        }

    // When no JSON comes back, the report keeps only its name and type. Missing keys give
    // timestamp 0 and null strings.
    val json = J4.g_2.n0(file.name)
    if (json != null) {
        crashReport.g = json.optLong("timestamp", 0L)
        crashReport.d = json.optString("app_version", null)
        crashReport.e = json.optString("reason", null)
        crashReport.f = json.optString("callstack", null)
        crashReport.c = json.optJSONArray("feature_names")
    }
    return crashReport
}
