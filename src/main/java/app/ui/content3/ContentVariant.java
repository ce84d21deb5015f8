package app.ui.content3;

/**
 * The content a message view draws through ComposableContentWrapper: a TabContent or a PairContent
 * (the wrapper tells them apart by type).
 */
public interface ContentVariant {
}
