// Stand-in for the session-recording SDK's HTTP reply (not in the tree): status code and JSON body.
package params

class HttpResponse(val code: Int, val body: org.json.JSONObject)
