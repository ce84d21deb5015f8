// Stand-in for Compose's Composer.materialize(modifier) under another name: app.rx.ModifierMaterializer.
package app.ui.core

typealias ModifierMaterializer = app.rx.ModifierMaterializer
