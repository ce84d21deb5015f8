// Stand-in for Compose's Composer.materialize(modifier) under another name: app.rx.ModifierMaterializer.
package modifiers

typealias ModifierMaterializer = app.rx.ModifierMaterializer
