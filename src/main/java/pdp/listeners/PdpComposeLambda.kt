/*
 * Runs one of three composable bodies, picked by id. Each body skips its work when the low flag
 * bits equal 2 and z() returns true. Id 1 builds an id-0 instance from its own captured callbacks,
 * view and UI state, and hands it to a_2.f, remembered under a fixed key. Id 0 lays out a
 * full-width box with the theme background and shows, from the SimilarArticlesCarouselUiState, the
 * carousel, an error message and a loading indicator. Id 2 comes from the second constructor and
 * shows a vertical list whose item content is rebuilt only when one of its inputs changes.
 */
package pdp.listeners

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import kotlinx.collections.immutable.ImmutableList
import carousel.ArticleCarousels
import article.ui.CarouselTitleStyle
import app.compose2.LazyContentLambda
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselView
import errors.ErrorViews
import font.FontWeights
import lambdas.ComposableLambdas
import tortemex.com.google.protobuf.N2_2
import lists.ListScrollState
import listviews.ListViews
import loading.LoadingViews
import node.NodeSetters
import palette.ColorResolvers
import shape.BasicShapes
import spacing.Spacings
import text.TypeStyle
import theme.LuxColors
import app.ui.theme.LuxTypography
import theme.ThemeLocals
import app.rx.Alignments
import app.rx.EmptyModifier
import app.rx.ModifierMaterializer

class PdpComposeLambda : (Any?, Any?) -> Any? {
    // Selects which of the merged lambda bodies runs.
    @JvmField
    val id: Int
    /**
     * The fields hold different values depending on the constructor. For ids 0 and 1, state is the
     * UI state, owner the view, extra the item-click callback, and primary and secondary the two
     * actions. For id 2, state is the list scroll state, owner and extra the two texts, primary
     * the W_2 state and secondary the campaign list. callback is the Function1 in both cases.
     */
    @JvmField
    val state: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val callback: Function1<*, *>
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?

    constructor(
        id: Int,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        onItemEvent: Function1<*, *>,
        onItemClick: Function2<*, *, *>,
        view: SimilarArticlesCarouselView,
        uiState: SimilarArticlesCarouselUiState
    ) {
        this.id = id
        state = uiState
        owner = view
        extra = onItemClick
        callback = onItemEvent
        primary = firstAction
        secondary = secondAction
    }

    /**
     * This constructor always yields id 2, so its fields are read only by the list body.
     */
    constructor(
        listState: ListScrollState,
        firstText: String,
        secondText: String,
        mutableState: W_2,
        campaigns: ImmutableList<*>,
        onEvent: Function1<*, *>
    ) {
        id = 2
        state = listState
        owner = firstText
        extra = secondText
        primary = mutableState
        secondary = campaigns
        callback = onEvent
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any id other than 0 or 1 runs the list body, which casts the fields as the second
        // constructor set them.
        when (id) {
            0 -> {
                val composer = o as m_2
                // Skip check: flags 2 gives 2 and 3 = 2, so if z() returns true, Q() is called and
                // nothing is emitted. Flags 3 or 0 give 3 or 0, so the body always runs.
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val fullWidth = o0_2.c(modifier, 1.0f)
                val colorsLocal = ThemeLocals.COLORS
                val composerImpl = composer as r_2
                val background = androidx.compose.foundation.a_2.b(
                    fullWidth,
                    ColorResolvers.background(composerImpl.j(colorsLocal) as LuxColors, composer),
                    BasicShapes.RECTANGLE
                )
                val measurePolicy = o_2.d(Alignments.TOP_START, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composer, background)
                val factory = NodeSetters.CONSTRUCTOR
                // Node setup order: Y() opens the node, then k gets the factory only when S is
                // true, and i0() runs otherwise. The setters for measure policy, locals, key hash
                // and modifier follow, and p(true) at the end closes this node.
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeSetters.SET_LOCALS, composer, localMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash setter runs only when S is true or K() returns a value other than
                // keyHash, so an unchanged hash is not written again.
                if (composerImpl.S || composerImpl.K() != keyHash) {
                    N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(NodeSetters.SET_MODIFIER, composer, materialized)
                val boxScope = s_2.a
                // Each V(key) here is closed by exactly one p(false) on every path, including when
                // its branch is skipped, so the three sections stay balanced. Keep these pairs
                // matched when adding or removing a section.
                composerImpl.V(-2051188880)
                val uiState = state as SimilarArticlesCarouselUiState
                val carousel = uiState.carousel
                // The three sections are checked independently. A state with a carousel, an error
                // message and isLoading all set shows all three in the same box.
                if (carousel != null) {
                    val onEnergyLabelClick = (owner as SimilarArticlesCarouselView).onEnergyLabelClick
                    composerImpl.V(1437708050)
                    val typography = composerImpl.j(ThemeLocals.TYPOGRAPHY) as LuxTypography
                    composerImpl.V(-1010137206)
                    val titleTextStyle = TypeStyle.copy(
                        typography.headline, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0L, null, 16777211
                    )
                    composerImpl.p(false)
                    val spacing = Spacings.MEDIUM
                    val titleStyle = CarouselTitleStyle(titleTextStyle, spacing, spacing)
                    composerImpl.p(false)
                    val properties = SimilarArticlesCarouselView.CAROUSEL_PROPERTIES
                    val carouselModifier = o0_2.c(modifier, 1.0f)
                    // extra is the item-click callback, callback the item-event callback and
                    // primary the first action. A cast here throws if the instance did not come
                    // from the first constructor.
                    ArticleCarousels.ArticleCarousel(
                        carousel.articles, carousel.title, extra as Function2<*, *, *>, carouselModifier,
                        onEnergyLabelClick, callback, null, null, primary as Function0<*>, titleStyle,
                        properties, composer, 3072, 6, 192
                    )
                }
                composerImpl.p(false)
                composerImpl.V(-2051164283)
                val errorMessage = uiState.errorMessage
                if (errorMessage != null) {
                    // The error view gets secondary, the second action, as its Function0.
                    val errorModifier = d_2.y(modifier, 0.0f, Spacings.MEDIUM, 1)
                    ErrorViews.ErrorMessage(
                        errorMessage, secondary as Function0<*>, errorModifier, null, null, false, composer, 196608, 24
                    )
                }
                composerImpl.p(false)
                composerImpl.V(-2051151009)
                // The indicator is placed through the box scope at Alignments.CENTER.
                if (uiState.isLoading) {
                    LoadingViews.LoadingIndicator(
                        0, 0, composer,
                        boxScope.a(o0_2.j(d_2.w(modifier, Spacings.LARGE), 100), Alignments.CENTER)
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            1 -> {
                val composer = o as m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val firstAction = primary as Function0<*>
                val secondAction = secondary as Function0<*>
                val uiState = state as SimilarArticlesCarouselUiState
                val view = owner as SimilarArticlesCarouselView
                val onItemClick = extra as Function2<*, *, *>
                val onItemEvent = callback
                // A fresh id-0 instance is created on each pass from the same captured values.
                // rememberLambda receives it together with the key 1601835455 and the composer.
                io.reactivex.exceptions.a_2.f(
                    null, null, 0L, 0L, 0.0f, 0.0f,
                    ComposableLambdas.rememberLambda(
                        1601835455,
                        PdpComposeLambda(0, firstAction, secondAction, onItemEvent, onItemClick, view, uiState),
                        composer
                    ),
                    composer, 12582912, 127
                )
            }
            else -> {
                val composer = o as m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val fillElement: FillElement = o0_2.b
                val composerImpl = composer as r_2
                composerImpl.V(-1224400529)
                val firstText = owner as String
                val firstChanged = composerImpl.f(firstText)
                val secondText = extra as String
                val textsChanged = composerImpl.f(secondText) or firstChanged
                val mutableState = primary as W_2
                // Booleans combined with or do not short-circuit. So f runs on all five inputs on
                // every pass, making the same calls in the same order whether or not an earlier
                // one reports a change.
                val anyChanged = textsChanged or composerImpl.f(mutableState) or
                    composerImpl.f(secondary as ImmutableList<*>) or composerImpl.f(callback)
                var remembered = composerImpl.K()
                // A new LazyContentLambda is built and stored with f0 when any input changed or
                // K() returns l_2.a. Otherwise the lambda from the previous pass is reused as the
                // list content.
                if (anyChanged || remembered === androidx.compose.runtime.l_2.a) {
                    val campaigns = secondary as ImmutableList<*>
                    val onEvent = callback
                    val contentLambda = LazyContentLambda(campaigns, firstText, secondText, mutableState, onEvent, 6)
                    composerImpl.f0(contentLambda)
                    remembered = contentLambda
                }
                val content = remembered as Function1<*, *>
                composerImpl.p(false)
                ListViews.VerticalList(
                    fillElement, state as ListScrollState, null, null, null, null, false, null, content,
                    composerImpl, 6, 508
                )
            }
        }
        return Unit
    }
}
