// Stand-in for an obfuscated Compose foundation interface (K.j): the scope of a lazy list's item, in which the
// project's item content lambdas (the item onboarding's size groups and texts) are composed. None of its members
// is called in the project.
package K

interface j
