package prompt

/** A screen that answers the actions of the prompt dialogs it shows (the order overview). */
interface PromptDialogActionListener
