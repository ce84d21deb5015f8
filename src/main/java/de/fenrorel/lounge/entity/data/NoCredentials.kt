package de.fenrorel.lounge.entity.data

import credentials.Credentials

/**
 * There is a single shared instance, so identity checks (===) against it are reliable.
 */
object NoCredentials: Credentials()
