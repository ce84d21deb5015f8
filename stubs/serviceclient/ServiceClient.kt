// Stand-in for a Play-services service client and the proxy of its connected service.
package serviceclient

import binder.BinderProxy
import gmsclient.BaseClient

interface ServiceClientImpl : BaseClient

interface ServiceProxy : BinderProxy
