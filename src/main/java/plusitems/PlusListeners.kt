package plusitems

/** What the plus membership page hands its rows' actions to. */
interface PlusActionListener

/** What the plus membership page hands its rows' clicks to. */
interface PlusItemClickListener

/** What the subscription success page hands its rows' actions to. */
interface PlusSuccessActionListener : PlusItemClickListener
