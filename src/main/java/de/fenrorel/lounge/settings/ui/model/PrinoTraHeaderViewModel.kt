/*
 * A settings row that passes the HEADER type and its name to the base item model.
 */
package de.fenrorel.lounge.settings.ui.model

class PrinoTraHeaderViewModel(name: String) : PrinoTraItemViewModel(PrinoTraViewType.HEADER, name)
