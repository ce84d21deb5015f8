package adapters

import listadapter.ItemsAdapter
import plusitems.PlusItemClickListener

/** The plus education pages' rows, shown as the membership page's rows are (ItemsAdapter); their rows take no clicks. */
class PlusEducationAdapter : ItemsAdapter(object : PlusItemClickListener {})
