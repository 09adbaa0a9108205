// Stand-in for Google Play services' app indexing Action (Google's services are not rebuilt): what the
// user did, with which Thing.
package com.google.android.gms.appindexing;

public class Action {
	public static final String TYPE_VIEW = "view";
	public static final String STATUS_TYPE_COMPLETED = "completed";

	private final String type;
	private final Thing object;
	private final String status;

	Action(String type, Thing object, String status) {
		this.type = type;
		this.object = object;
		this.status = status;
	}

	@Override
	public String toString() {
		return type + " " + object.name + " " + object.url + " " + status;
	}

	public static class Builder {
		private final String type;
		private Thing object;
		private String status;

		public Builder(String type) {
			this.type = type;
		}

		public Builder setObject(Thing object) {
			this.object = object;
			return this;
		}

		public Builder setActionStatus(String status) {
			this.status = status;
			return this;
		}

		public Action build() {
			return new Action(type, object, status);
		}
	}
}
