package app.core

/**
 * One slot of a drawer page's list: the item it shows ([id]: an app or one of the drawer's own
 * entries), how many columns it takes ([span]; 0 takes a whole row) and the section it is listed
 * in ([container]; null for the apps listed by their letter).
 */
class ItemSlot(val span: Int = 1, val id: ShortcutInfo3, val container: SectionItem? = null) : ListItem()
