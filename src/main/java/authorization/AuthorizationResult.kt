package authorization

typealias AuthorizationResult = com.google.android.gms.auth.api.identity.AuthorizationResult
