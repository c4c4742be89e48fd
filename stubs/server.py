#!/usr/bin/env python3
"""Stand-in server for every host the app calls (no weather, search, alert or GitHub server is
reachable here).

The app's OkHttpClient, run with -Dweather.stub.url=http://127.0.0.1:PORT, sends each request to
http://127.0.0.1:PORT/<original host>/<original path>?<query>. The first path segment names the API.
Every other module in this folder that defines ROUTES = [("host/path-prefix", handler), ...] is
loaded; the longest matching prefix picks the handler. A handler gets a Request and returns
(status, body[, content type]); a dict or list body is sent as JSON. To add an API, add a module.

Start: python3 stubs/server.py PORT   (PORT 0 picks a free port; the chosen one is printed)
"""
import importlib
import json
import pathlib
import sys
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = pathlib.Path(__file__).resolve().parent


class HttpError(Exception):
    """Raised by a handler to answer with an HTTP error status."""

    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


class Request:
    def __init__(self, method, host, path, query, headers, body):
        self.method, self.host, self.path, self.headers, self.body = method, host, path, headers, body
        self.params = parse_qs(query, keep_blank_values=True)

    def arg(self, name, default=None):
        values = self.params.get(name)
        return values[0] if values else default

    def number(self, name):
        """A required numeric query parameter; a missing or malformed one is a 400."""
        try:
            return float(self.arg(name))
        except (TypeError, ValueError):
            raise HttpError(400, f"query parameter '{name}' must be a number")

    def fail(self, status, message):
        raise HttpError(status, message)

    def require_key(self, *names):
        """Keyed APIs answer 401 when none of the key parameters (or headers) is given."""
        if not any(self.arg(n) or self.headers.get(n) for n in names):
            raise HttpError(401, "missing API key")


def load_routes():
    routes = []
    sys.path.insert(0, str(HERE))
    for file in sorted(HERE.glob("*.py")):
        if file.stem == "server":
            continue
        module = importlib.import_module(file.stem)
        routes += getattr(module, "ROUTES", [])
    # longest prefix first, so a specific path wins over its host
    return sorted(routes, key=lambda r: len(r[0]), reverse=True)


ROUTES = []


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self):
        url = urlsplit(self.path)
        target = url.path.lstrip("/")
        host, _, rest = target.partition("/")
        length = int(self.headers.get("Content-Length") or 0)
        req = Request(self.command, host, "/" + rest, url.query, self.headers,
                      self.rfile.read(length) if length else b"")
        try:
            handler = next((h for prefix, h in ROUTES
                            if target == prefix or target.startswith(prefix.rstrip("/") + "/")), None)
            if handler is None:
                raise HttpError(404, f"no stand-in for {host}{req.path}")
            status, body, *ctype = handler(req)
        except HttpError as e:
            status, body, ctype = e.status, {"error": e.message, "code": e.status}, []
        except Exception as e:  # a stand-in fault shows as a server error, with its trace on stderr
            traceback.print_exc()
            status, body, ctype = 500, {"error": repr(e)}, []
        if isinstance(body, (dict, list)):
            data, content_type = json.dumps(body, ensure_ascii=False).encode(), "application/json; charset=utf-8"
        else:
            data = body.encode() if isinstance(body, str) else body
            content_type = "text/plain; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype[0] if ctype else content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + (fmt % args) + "\n")


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ROUTES.extend(load_routes())
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    print(f"stub server listening on http://127.0.0.1:{server.server_address[1]}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
