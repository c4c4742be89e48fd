"""Stands in for the GitHub releases API (api.github.com/repos/OWNER/REPO/releases[/latest]) that
the app reads for its changelog and the new-version check; the releases are listed in releases.csv
(newest first) and served for whatever repository is asked for, paged by per_page and page."""
import csv
import pathlib

with open(pathlib.Path(__file__).with_name("releases.csv"), encoding="utf-8") as f:
    RELEASES = list(csv.DictReader(line for line in f if not line.startswith("#")))


def release_json(owner, repo, index, r):
    return {
        "id": len(RELEASES) - index, "tag_name": r["tag"], "name": r["name"], "body": r["body"],
        "draft": False, "prerelease": False, "published_at": r["published_at"],
        "html_url": f"https://github.com/{owner}/{repo}/releases/tag/{r['tag']}",
    }


def releases(req):
    parts = req.path.strip("/").split("/")  # repos/OWNER/REPO/releases[/latest]
    if len(parts) < 4 or parts[3] != "releases":
        req.fail(404, "Not Found")
    owner, repo = parts[1], parts[2]
    items = [release_json(owner, repo, i, r) for i, r in enumerate(RELEASES)]
    if parts[4:] == ["latest"]:
        return 200, items[0]
    if parts[4:]:
        req.fail(404, "Not Found")
    per_page, page = int(req.arg("per_page", "30")), int(req.arg("page", "1"))
    return 200, items[(page - 1) * per_page: page * per_page]


ROUTES = [("api.github.com/repos", releases)]
