// Stand-in for a provider of menu items that a menu host asks when its menu is prepared.
package menuhost

interface MenuOptionsProvider
