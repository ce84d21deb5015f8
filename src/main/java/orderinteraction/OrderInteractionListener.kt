package orderinteraction

/** A screen that takes the clicks of its order rows (the order overview hands itself to the adapter). */
interface OrderInteractionListener
